/*
 * Holds one URL string, which may be null, so callers must check.
 */
package de.norvevio.mystaffpilot.models.api

data class GlobalQuestionOfTheDayModel(
    val url: String?
)
