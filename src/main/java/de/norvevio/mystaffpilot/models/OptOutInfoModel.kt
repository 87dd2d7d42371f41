/*
 * Holds a nullable title and nullable activation and deactivation messages for an opt-out.
 */
package de.norvevio.mystaffpilot.models

data class OptOutInfoModel (
    val title: String?,
    val message_activate: String?,
    val message_deactivate: String?
)
