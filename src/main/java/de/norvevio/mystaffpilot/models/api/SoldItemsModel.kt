package de.norvevio.mystaffpilot.models.api

import java.util.ArrayList

/**
 * Holds just a list of sold items [SoldItemModel]
 */
data class SoldItemsModel(
        val soldItems: ArrayList<SoldItemModel>
)
