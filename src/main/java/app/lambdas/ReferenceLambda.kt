/*
 * A bound Kotlin function reference that forwards one call, chosen by tag, to a sectioned list's
 * view model, with the section number as the argument.
 */
package app.lambdas

import app.sales.ui.SalesViewModel
import app.sales.viewmodel.SalesProductViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound one-argument function references of the sectioned lists' view models, selected by tag.
class ReferenceLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val tag: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * p is the section. Even tags return the section's title, odd tags its row count: 0/1 the group
     * detail, 2/3 the sales tab, 4/5 the product selection.
     */
    override fun invoke(p: Any?): Any? {
        // The argument must be a Number. Anything else fails with ClassCastException, and a
        // fractional value is truncated by toInt, so 1.7 becomes section 1.
        val section = (p as Number).toInt()
        // receiver must be the class the tag expects. Any tag other than 0 to 4 lands in the else
        // branch and asks SalesProductViewModel for a row count.
        return when (tag) {
            0 -> (receiver as AppointmentGroupDetailViewModel).titleForSection(section)
            1 -> (receiver as AppointmentGroupDetailViewModel).numberOfRowsInSection(section)
            2 -> (receiver as SalesViewModel).titleForSection(section)
            3 -> (receiver as SalesViewModel).numberOfRowsInSection(section)
            4 -> (receiver as SalesProductViewModel).titleForSection(section)
            else -> (receiver as SalesProductViewModel).numberOfRowsInSection(section)
        }
    }
}
