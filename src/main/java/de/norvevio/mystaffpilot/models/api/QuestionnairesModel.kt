/*
 * Immutable holder for two flags, a dialog string and web modals.
 */
package de.norvevio.mystaffpilot.models.api

data class QuestionnairesModel(
        val needsDailySalesQuestion: Boolean,
        val additionalSaleDialog: String,
        val needsMsuNumber: Boolean,
        val webModals: List<WebModalModel>
)
