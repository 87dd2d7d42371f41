/*
 * Immutable holder pairing a URL with before-checkin and before-checkout flags.
 */
package de.norvevio.mystaffpilot.models.api

data class QuestionsOfTheDayModel(
        val url: String,
        val showBeforeCheckin: Boolean,
        val showBeforeCheckout: Boolean
)
