/*
 * Holds alert texts plus a no-argument callback; data class equality also compares the callback.
 */
package de.norvevio.mystaffpilot.models

data class OptOutAlertModel(
    val title: String,
    val message: String,
    val cancelButton: String,
    val acceptButton: String,
    val callback: () -> Unit
)
