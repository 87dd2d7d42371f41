/*
 * Describes one app tab as received from the API and derives its behavior from those fields: the
 * identifier string maps to an enum that picks the tab icon and whether offline info is shown, the
 * default URL decides between native and web handling, and the interception params decide which
 * opened paths belong to this tab.
 */
package de.norvevio.mystaffpilot.models.api

import android.net.Uri
import androidx.annotation.DrawableRes
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.models.TabItemIdentifier
import de.norvevio.mystaffpilot.models.TabItemType

data class TabItemModel(
    val position: Int,
    val interceptionParams: List<String>,
    val identifier: String,
    val defaultUrl: String,
    val title: String,
    val badge: String?,
) {
    // True when the path starts with the path of one of the interception params
    fun canIntercept(path: Uri): Boolean {
        // The trailing slash makes matches whole segments only: path /myjobs/12 becomes
        // "myjobs/12/" and matches param /myjobs ("myjobs/"), while /myjobsarchive does not; host,
        // scheme and query are ignored.
        val pathString = path.pathSegments.joinToString("/") + "/"
        return interceptionParams
            .map { Uri.parse(it).pathSegments.joinToString("/") + "/" }
            .any { pathString.startsWith(it) }
    }

    val canShowOfflineInfo: Boolean
        get() = when (tabItemIdentifier) {
            TabItemIdentifier.dashboard     -> true
            TabItemIdentifier.invoices      -> true
            TabItemIdentifier.appointment   -> false
            TabItemIdentifier.myjobs        -> true
            TabItemIdentifier.calendar      -> true
            TabItemIdentifier.academy       -> true
        }

    @get:DrawableRes
    val drawable: Int
        get() = when (tabItemIdentifier) {
            TabItemIdentifier.dashboard           -> R.drawable.ic_tick_light
            TabItemIdentifier.appointment         -> R.drawable.ic_shiftplan_light
            TabItemIdentifier.invoices            -> R.drawable.ic_invoice_light
            TabItemIdentifier.myjobs              -> R.drawable.ic_mytasks_light
            TabItemIdentifier.calendar            -> R.drawable.ic_calendar
            TabItemIdentifier.academy             -> R.drawable.ic_academy_light
        }

    val type: TabItemType
        get() {
            // The prefix check is case-sensitive.
            return if (defaultUrl.startsWith("mystaffpilot://")) TabItemType.Native else TabItemType.Web
        }

    /**
     * valueOf throws when the identifier matches no enum constant exactly, so drawable and
     * canShowOfflineInfo throw too.
     */
    val tabItemIdentifier: TabItemIdentifier
        get() = TabItemIdentifier.valueOf(identifier)
}
