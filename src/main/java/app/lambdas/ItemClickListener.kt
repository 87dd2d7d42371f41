/*
 * Routes a click on a list cell by kind. Kind 0 passes the sold item's internalId to O4.a_2(1,
 * target). Kind 4 opens a drawer menu item, either in a main-screen tab or in WebViewActivity, and
 * then closes the drawer.
 */
package app.lambdas

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.main.MainActivity
import de.norvevio.mystaffpilot.mainMenu.MainMenuFragment
import de.norvevio.mystaffpilot.models.SaleGroupItemViewModel
import de.norvevio.mystaffpilot.models.api.MenuItemModel
import de.norvevio.mystaffpilot.webView.WebViewActivity

// Click on a list cell, selected by kind: 0 opens a sold item of the group detail (its detail
// screen, O4.a_2 case 1), 4 opens a drawer menu item.
class ItemClickListener(val target: Any, val kind: Int, val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // target and item are cast according to kind. A listener built with the wrong types
            // fails with ClassCastException only when clicked.
            0 -> O4.a_2(1, target).invoke((item as SaleGroupItemViewModel).internalId)
            4 -> {
                val fragment = target as MainMenuFragment
                val menuItem = item as MenuItemModel
                // A fragment no longer attached to an activity ignores the click, and the drawer
                // stays as it is.
                val activity = fragment.activity ?: return
                // A URL that belongs to a tab opens in that tab; any other opens in the in-app
                // browser over the main screen.
                val opensInTab = (activity as? MainActivity)?.viewModel?.interceptUrl(menuItem.defaultUrl) == true
                // opensInTab is false when the activity is not a MainActivity or has no view
                // model, and also when interceptUrl returns false. In each of those cases the
                // browser screen starts with the URL and the back title.
                if (!opensInTab) {
                    activity.startActivity(
                        Intent(activity, WebViewActivity::class.java)
                            .putExtra("IntentKeyUrl", menuItem.defaultUrl)
                            .putExtra("IntentKeyBackTitle", menuItem.title)
                    )
                }
                // The drawer closes whichever way the URL opened. If no drawerLayout is found, the
                // call is skipped without error.
                activity.findViewById<DrawerLayout>(R.id.drawerLayout)?.closeDrawer(GravityCompat.END)
            }
            else -> throw IllegalArgumentException("No click handling of kind $kind")
        }
    }
}
