/*
 * Runs one of two actions chosen by id, and each branch casts the three untyped slots differently.
 * For id 0 it hides the WebViewActivity's loading overlay and, when a connected network is active,
 * hides the check-in holder's fragment container, then returns Unit. Any other id returns the
 * handshake's peer certificates as cleaned by the chain cleaner for the address's host.
 */
package app.webview

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.fragment.app.FragmentContainerView
import app.binding.CheckinViewHolder
import de.norvevio.mystaffpilot.webView.WebViewActivity
import kotlin.jvm.internal.Lambda

class ConnectivityVisibilityAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int,
) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): Any? {
        // The slot types depend on the branch, so arguments that don't match its casts throw
        // ClassCastException when invoked.
        when (id) {
            0 -> {
                WebViewActivity.hideLoadingOverlay(first as WebViewActivity)
                val context: Context = second as WebViewActivity
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val netInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                // Once online again, the container is hidden.
                if (netInfo != null && netInfo.isConnected) {
                    ((third as CheckinViewHolder).fragmentContainer as FragmentContainerView).visibility = View.GONE
                }
                return Unit
            }
            else -> {
                // Every id other than 0 takes this branch: first is the certificate chain cleaner.
                val handler = first as okhttp3.internal.tls.CertificateChainCleaner
                val list = (second as okhttp3.Handshake).peerCertificates
                return handler.clean(list, (third as okhttp3.Address).url.host)
            }
        }
    }
}
