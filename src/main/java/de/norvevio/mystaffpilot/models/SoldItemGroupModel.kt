/*
 * Pairs an item's ids, name, category and cent price with a mutable cnt.
 */
package de.norvevio.mystaffpilot.models

data class SoldItemGroupModel(
    val itemId: Int,
    val appointmentId: Int,
    val name: String,
    val category: String,
    val amountInCent: Int,
    val isReportedExternally: Boolean,
    var cnt: Int
)
