/*
 * Pairs an appointment id and an item id with two Boolean flags.
 */
package de.norvevio.mystaffpilot.models

data class AppointmentGroupExtra(
    val appointmentId: Int,
    val itemId: Int,
    val syncedItem: Boolean,
    val includeModifiedItems: Boolean
)
