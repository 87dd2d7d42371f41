/*
 * Runs one screen action, chosen by id, against a WebViewActivity and its WebViewModel. Id 4 shows
 * the loading overlay, while 0 and any unlisted id hide it; 5 finishes the activity with a result,
 * and 1 passes an empty step list to the model. Ids 2 and 3 classify the current connection, send
 * it with the stored coordinates to the check-in or check-out call, empty the steps and go back.
 * Id 6 reads the tracking session off the main thread and keeps the subscription in the model's
 * disposeBag.
 */
package app.webview

import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.appointments.SessionStore
import app.session.SessionAction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import de.norvevio.mystaffpilot.models.ConnectionType
import de.norvevio.mystaffpilot.webView.WebViewActivity
import kotlin.jvm.internal.Lambda

class WebViewAction(
    val activity: WebViewActivity,
    val id: Int,
) : Lambda<Unit>(0), () -> Unit {
    public override fun invoke(): Unit {
        when (id) {
            0 -> { WebViewActivity.hideLoadingOverlay(activity); return Unit }
            1 -> { activity.viewModel.emitEmptyState(); return Unit }
            2 -> {
                val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                val info: NetworkInfo? = connectivityManager.activeNetworkInfo
                val connectionType: ConnectionType
                // Only a connected network whose type name is WIFI, in any letter case, gives
                // MobileViaWifi; no network, a disconnected one or a mobile network all give
                // Mobile.
                if (info != null && info.isConnected && info.typeName.equals("WIFI", ignoreCase = true)) {
                    connectionType = ConnectionType.MobileViaWifi
                } else {
                    connectionType = ConnectionType.Mobile
                }
                val viewModel: WebViewModel = activity.viewModel
                // The location is typed String?, and a null is passed to checkIn unchanged.
                val location: String? = viewModel.loginRepository.coordinatesString()
                viewModel.authRepository.checkIn(connectionType, location)
                viewModel.emitEmptyState()
                activity.handleBackPress()
                return Unit
            }
            3 -> {
                // Same connection rule as id 2; this branch differs only in calling checkOut.
                val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                val info: NetworkInfo? = connectivityManager.activeNetworkInfo
                val connectionType: ConnectionType
                if (info != null && info.isConnected && info.typeName.equals("WIFI", ignoreCase = true)) {
                    connectionType = ConnectionType.MobileViaWifi
                } else {
                    connectionType = ConnectionType.Mobile
                }
                val viewModel: WebViewModel = activity.viewModel
                val location: String? = viewModel.loginRepository.coordinatesString()
                viewModel.authRepository.checkOut(connectionType, location)
                viewModel.emitEmptyState()
                activity.handleBackPress()
                return Unit
            }
            4 -> { activity.showLoadingOverlay(); return Unit }
            5 -> { activity.finishWithResult(); return Unit }
            6 -> {
                val viewModel: WebViewModel = activity.viewModel
                val trackingRepository: SessionStore = viewModel.trackingRepository
                // fromCallable defers the SessionAction call until subscription, and
                // subscribeOn(io) runs it off the main thread; observeOn then moves the outcome
                // back to the main thread.
                val single = Single.fromCallable(SessionAction(19, trackingRepository)).subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                // The session read is only checked for errors, which GeoCheckinObserver 7 logs.
                viewModel.disposeBag.add(single.observeOn(mainThread).subscribe(Functions.emptyConsumer(), FunctionAdapter(GeoCheckinObserver(viewModel, 7), 0)))
                return Unit
            }
            else -> { WebViewActivity.hideLoadingOverlay(activity); return Unit }
        }
    }
}
