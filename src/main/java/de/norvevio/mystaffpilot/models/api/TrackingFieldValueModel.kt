/*
 * Pairs an entered value with the id of its tracking field.
 */
package de.norvevio.mystaffpilot.models.api

data class TrackingFieldValueModel(val trackingFieldId: Int, val value: String)
