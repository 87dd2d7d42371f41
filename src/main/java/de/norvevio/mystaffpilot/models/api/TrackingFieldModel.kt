/*
 * Describes one tracking input field: its optional choices, ordering and validation flags.
 */
package de.norvevio.mystaffpilot.models.api

data class TrackingFieldModel(
    val title: String,
    val id: Int,
    val choices: List<ChoiceModel>?,
    val order: Int,
    val required: Boolean,
    val isUnique: Boolean,
    val isScannable: Boolean
)
