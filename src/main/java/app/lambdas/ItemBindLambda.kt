/*
 * Binds one row of a list for several screens, with the tag fixed at construction choosing the
 * screen, and the receiver is the activity or fragment that owns the list. Every branch reads the
 * row's data from the receiver's view model by position and writes a title into the row's
 * TextView. Every branch also sets or clears the row's click listener. The second argument is a
 * list type in tag 1 and a section in the else branch, while tags 0 and 2 ignore it. Rows can be
 * recycled, so each branch writes the fields it touches on both of its paths.
 */
package app.lambdas

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import de.norvevio.mystaffpilot.appointment.groupDetail.AppointmentGroupDetailActivity
import de.norvevio.mystaffpilot.appointment.sales.selectProduct.SelectProductActivity
import de.norvevio.mystaffpilot.mainMenu.MainMenuFragment
import de.norvevio.mystaffpilot.models.SaleGroupItemViewModel
import de.norvevio.mystaffpilot.models.SaleGroupViewModel
import de.norvevio.mystaffpilot.models.SoldItemGroupModel
import de.norvevio.mystaffpilot.models.SoldItemViewModel
import de.norvevio.mystaffpilot.models.SyncItemViewModel
import de.norvevio.mystaffpilot.models.api.MenuItemModel
import de.norvevio.mystaffpilot.models.api.MenuSectionModel
import de.norvevio.mystaffpilot.models.api.SalesItemModel
import de.norvevio.mystaffpilot.models.api.SoldItemModel
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.ProductClickListener
import app.sales.ui.SalesFragment
import app.sales.ui.SaleGroupClickListener

// Bound function references that bind a list item view (view, section, position), selected by tag.
class ItemBindLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val tag: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * v is the row view, p the section or list type, and p2 the position. Only tag 2 checks the
     * position against the size of its list.
     */
    override fun invoke(v: Any?, p: Any?, p2: Any?): Any? {
        return when (tag) {
            0 -> {
                val view = v as ViewGroup
                val index = (p2 as Number).toInt()
                val activity = receiver as AppointmentGroupDetailActivity
                val viewModel = activity.viewModel
                // The sold item is joined to its sales item by appointment id and item id. When no
                // sales item is found, the price falls back to 0 cents.
                val item = viewModel.sections[index] as SoldItemModel
                val appointmentId = item.appointmentId
                val itemId = item.itemId
                val repository = viewModel.repository
                val product = repository.findSalesItem(appointmentId, itemId)
                val amountInCent = if (product != null) product.amountInCent else 0
                val applicationContext = viewModel.application.applicationContext
                // Missing names become empty strings, so the item view model always receives
                // non-null text.
                val appointmentName = viewModel.itemName ?: ""
                val customerName = viewModel.category ?: ""
                // The repository's isDeleted result for the item id is what fills the
                // alreadySynced argument.
                val alreadySynced = repository.isDeleted(item.id)
                val itemViewModel = SaleGroupItemViewModel(applicationContext, item, appointmentName, customerName, amountInCent,
                        alreadySynced)
                val titleTextView = view.findViewById<TextView>(2131296826)
                val subtitleTextView = view.findViewById<TextView>(2131296824)
                titleTextView.text = itemViewModel.title
                subtitleTextView.text = itemViewModel.subtitle
                titleTextView.setTextColor(itemViewModel.titleColor)
                subtitleTextView.setTextColor(itemViewModel.subtitleColor)
                // Only rows that are neither deleted nor reported externally get the theme's
                // selectable background and a click listener. The else branch clears both.
                if (!itemViewModel.isDeleted && !itemViewModel.isReportedExternally) {
                    val typedValue = TypedValue()
                    // The resolved attribute gives the theme's drawable resource id for selectable
                    // items, and setBackgroundResource(0) on the other path removes any
                    // background.
                    activity.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                    view.setBackgroundResource(typedValue.resourceId)
                    view.setOnClickListener(ItemClickListener(activity, 0, itemViewModel))
                } else {
                    view.setBackgroundResource(0)
                    view.setOnClickListener(null)
                }
                Unit
            }
            1 -> {
                val view = v as ViewGroup
                val type = (p as Number).toInt()
                val index = (p2 as Number).toInt()
                val fragment = receiver as SalesFragment
                val viewModel = fragment.getViewModel()
                // Type 0 reads groupedItems and wraps the group in a SoldItemViewModel, and any
                // other type reads soldItems and uses a SyncItemViewModel. For example, type 1
                // with index 3 binds soldItems[3] as a SyncItemViewModel.
                val group = (if (type == 0) viewModel.groupedItems else viewModel.soldItems)[index] as SoldItemGroupModel
                val context = viewModel.application
                val model: SaleGroupViewModel = if (type == 0) {
                    SoldItemViewModel(context.applicationContext, group)
                } else {
                    SyncItemViewModel(context.applicationContext, group)
                }
                val titleTextView = view.findViewById<TextView>(2131296826)
                val subtitleTextView = view.findViewById<TextView>(2131296824)
                titleTextView.text = model.title
                subtitleTextView.text = model.subtitle
                titleTextView.setTextColor(model.titleColor)
                subtitleTextView.setTextColor(model.subtitleColor)
                // A reported group with at most one entry is not clickable. As in tag 0, the
                // other branch sets the selectable background again, so a recycled view gets it back.
                if (model.isReportedExternally && model.cnt <= 1) {
                    view.setOnClickListener(null)
                    view.setBackgroundResource(0)
                } else {
                    val typedValue = TypedValue()
                    view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                    view.setBackgroundResource(typedValue.resourceId)
                    // The listener receives the list type together with the model, so it has both
                    // values that selected this row.
                    view.setOnClickListener(SaleGroupClickListener(fragment, model, type))
                }
                Unit
            }
            2 -> {
                val view = v as ViewGroup
                val index = (p2 as Number).toInt()
                val activity = receiver as SelectProductActivity
                val viewModel = activity.viewModel
                // The title starts empty. With a filter active, it becomes the product name from
                // categoryItems, and a negative or too-large index, a null product or a null name
                // leaves it empty.
                var title: String? = ""
                if (viewModel.hasActiveFilter()) {
                    if (index >= 0) {
                        val products = viewModel.categoryItems
                        // The size falls back to 0 when the list value is null, so a null list
                        // never passes the bounds check.
                        if (index < ((products.G() as List<*>?)?.size ?: 0)) {
                            val product = (products.G() as List<*>?)?.get(index) as SalesItemModel?
                            if (product != null) {
                                val name = product.name
                                if (name != null) {
                                    title = name
                                }
                            }
                        }
                    }
                } else if (index >= 0) {
                    // Without an active filter, the title is taken from selectedItems at the same
                    // position whenever the position is in range.
                    val productGroups = viewModel.selectedItems
                    if (index < ((productGroups.G() as ArrayList<*>?)?.size ?: 0)) {
                        title = (productGroups.G() as ArrayList<*>?)?.get(index) as String?
                    }
                }
                view.findViewById<TextView>(2131296826).text = title as String
                // The listener is attached on every path, even when the title stayed empty, and it
                // receives the same index that was used for the title.
                view.setOnClickListener(ProductClickListener(activity, index, 1))
                Unit
            }
            else -> {
                val view = v as ViewGroup
                val section = (p as Number).toInt()
                val index = (p2 as Number).toInt()
                val fragment = receiver as MainMenuFragment
                // section picks a MenuSectionModel and index picks an item inside it. For example,
                // section 1 with index 2 binds sections[1].items[2], and the listener receives 4
                // and that menu item.
                val menuItem = (fragment.getViewModel().sections[section] as MenuSectionModel).items[index] as MenuItemModel
                view.findViewById<TextView>(2131296826).text = menuItem.title
                view.setOnClickListener(ItemClickListener(fragment, 4, menuItem))
                Unit
            }
        }
    }
}
