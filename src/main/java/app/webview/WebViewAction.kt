package app.webview

import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.appointments.SessionStore
import de.norvevio.mystaffpilot.models.ConnectionType
import de.norvevio.mystaffpilot.webView.WebViewActivity
import kotlin.jvm.internal.Lambda

class WebViewAction(
    val activity: WebViewActivity,
    val id: Int,
) : Lambda<Unit>(0), () -> Unit {
    public override fun invoke(): Unit {
        // Ids not listed here fall back to the same overlay hide as id 0.
        when (id) {
            0 -> { WebViewActivity.hideLoadingOverlay(activity); return Unit }
            1 -> { activity.getViewModel().emitEmptyState(); return Unit }
            2 -> {
                val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                val info: NetworkInfo? = connectivityManager.activeNetworkInfo
                val connectionType: ConnectionType
                // Only a connected active network whose type name passes the check against "WIFI"
                // counts as MobileViaWifi. No network, a disconnected one or any other type gives
                // Mobile.
                if (info != null && info.isConnected && h5.m_2.G(info.typeName, "WIFI")) {
                    connectionType = ConnectionType.MobileViaWifi
                } else {
                    connectionType = ConnectionType.Mobile
                }
                val viewModel: WebViewModel = activity.getViewModel()
                val location: String = viewModel.loginRepository.currentLocation()
                // The connection type and the location read just above are passed along. The state
                // is emitted and back is handled only after the call has been made.
                viewModel.authRepository.checkIn(connectionType, location)
                viewModel.emitEmptyState()
                activity.handleBackPress()
                return Unit
            }
            3 -> {
                val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                val info: NetworkInfo? = connectivityManager.activeNetworkInfo
                val connectionType: ConnectionType
                if (info != null && info.isConnected && h5.m_2.G(info.typeName, "WIFI")) {
                    connectionType = ConnectionType.MobileViaWifi
                } else {
                    connectionType = ConnectionType.Mobile
                }
                val viewModel: WebViewModel = activity.getViewModel()
                val location: String = viewModel.loginRepository.currentLocation()
                // This mirrors id 2, but checks out instead of checking in.
                viewModel.authRepository.checkOut(connectionType, location)
                viewModel.emitEmptyState()
                activity.handleBackPress()
                return Unit
            }
            4 -> { activity.showLoadingOverlay(); return Unit }
            5 -> { activity.finishWithResult(); return Unit }
            6 -> {
                val viewModel: WebViewModel = activity.getViewModel()
                val trackingRepository: SessionStore = viewModel.trackingRepository
                val single: r4.k_2 = C4.r_2(1, Q0.g_2(19, trackingRepository)).c(K4.f_2.b)
                val mainThread: s4.d_2 = s4.b_2.a()
                val onSuccess = GeoCheckinObserver(viewModel, 7)
                val stub: Any = J4.c_2.p
                val onError: O2.f_2 = x4.a_2.d
                val successConsumer: Any = if (onSuccess === stub) x4.a_2.e else J4.d_2(onSuccess)
                val observer = A4.a_2(onError, 4, successConsumer)
                // Fatal errors are rethrown, anything else is wrapped in a NullPointerException.
                try { single.a(D4.d_2(observer, mainThread)); return Unit }
                catch (ex: NullPointerException) { throw ex }
                catch (ex: Throwable) { A1.b_2.u(ex); val npe: NullPointerException = NullPointerException("subscribeActual failed"); npe.initCause(ex); throw npe }
            }
            else -> { WebViewActivity.hideLoadingOverlay(activity); return Unit }
        }
    }
}
