/*
 * Immutable sales item holding its amount as an integer cent value.
 */
package de.norvevio.mystaffpilot.models.api

data class SalesItemModel(
        val id: Int,
        val amountInCent: Int,
        val category: String,
        val name: String,
        val isReportedExternally: Boolean
)
