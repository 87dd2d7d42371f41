/*
 * Groups sold items into mutable created, updated and deleted lists, each empty by default.
 */
package de.norvevio.mystaffpilot.models

import de.norvevio.mystaffpilot.models.api.SoldItemModel
import java.util.ArrayList

data class SoldItemsDataModel(var created: ArrayList<SoldItemModel> = ArrayList(),
                              var updated: ArrayList<SoldItemModel> = ArrayList(),
                              var deleted: ArrayList<SoldItemModel> = ArrayList()) {

    /**
     * True if any of the three lists is non-empty.
     */
    val hasDataToUpdate: Boolean
        get() {
            return !created.isEmpty() || !updated.isEmpty() || !deleted.isEmpty()
        }
    /**
     * Builds a new list on every read, in created, updated, deleted order.
     */
    val allValues: List<SoldItemModel>
        get() = created + updated + deleted

}
