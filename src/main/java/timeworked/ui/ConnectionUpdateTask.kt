/*
 * A no-argument callback whose type selects an action on the fragment's view model: 0 checks in, 1
 * only clears pending items, and any other value checks out. Check-in and check-out both classify
 * the active network, read the location helper's coordinates string, call the repository, and then
 * clear pending items. Without a context they do nothing, not even the clearing.
 */
package timeworked.ui

import android.content.Context
import android.net.ConnectivityManager
import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment
import de.norvevio.mystaffpilot.models.ConnectionType

internal class ConnectionUpdateTask(
    private val fragment: TimeWorkedFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val context = fragment.context
                if (context != null) {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    // A connected network whose type name contains WIFI counts as MobileViaWifi;
                    // any other network, or none at all, counts as Mobile.
                    val connectionType = if(networkInfo != null && networkInfo.isConnected) {
                        if(networkInfo.typeName.contains("WIFI")) ConnectionType.MobileViaWifi else ConnectionType.Mobile
                    }else{
                        ConnectionType.Mobile
                    }
                    val viewModel = fragment.viewModel
                    val locationStatus = viewModel.locationHelper.coordinatesString()
                    viewModel.repository.checkIn(connectionType, locationStatus)
                    // Pending items are cleared only after the repository call has been made.
                    viewModel.clearPendingItems()
                }
            }

            1 -> fragment.viewModel.clearPendingItems()
            else -> {
                val context = fragment.context
                if (context != null) {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    val connectionType = if(networkInfo != null && networkInfo.isConnected) {
                        if(networkInfo.typeName.contains("WIFI")) ConnectionType.MobileViaWifi else ConnectionType.Mobile
                    }else{
                        ConnectionType.Mobile
                    }
                    val viewModel = fragment.viewModel
                    val locationStatus = viewModel.locationHelper.coordinatesString()
                    // Network and location are found as in the check-in branch; only this
                    // repository call differs.
                    viewModel.repository.checkOut(connectionType, locationStatus)
                    viewModel.clearPendingItems()
                }
            }
        }
    }
}
