/*
 * Holds the texts of a two-button dialog, plus an Int named maxChars.
 */
package de.norvevio.mystaffpilot.models

data class MsuDialogInfoModel(
    val title: String,
    val message: String,
    val okButtonTitle: String,
    val cancelButtonTitle: String,
    val maxChars: Int
)
