/*
 * Immutable bundle of tracking fields, sales items, an id and a uniqueness flag.
 */
package de.norvevio.mystaffpilot.models.api

data class SalesTrackingModel(
        val trackingFields: List<TrackingFieldModel>,
        val isAtLeastOneTrackingFieldUnique: Boolean,
        val id: Int,
        val salesItems: List<SalesItemModel>
)
