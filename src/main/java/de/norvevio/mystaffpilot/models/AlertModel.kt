/*
 * Holds the four texts of an alert: title, message and two button labels.
 */
package de.norvevio.mystaffpilot.models

data class AlertModel (
    val title: String,
    val message: String,
    val okButtonTitle: String,
    val cancelButtonTitle: String
)
