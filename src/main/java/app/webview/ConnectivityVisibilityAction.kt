package app.webview

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.fragment.app.FragmentContainerView
import app.binding.CheckinViewHolder
import de.norvevio.mystaffpilot.webView.WebViewActivity
import kotlin.jvm.internal.Lambda

/**
 * The types of first, second and third depend on id. A mismatched combination fails with
 * ClassCastException at the cast.
 */
class ConnectivityVisibilityAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int,
) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): Any? {
        when (id) {
            0 -> {
                WebViewActivity.hideLoadingOverlay(first as WebViewActivity)
                // For id 0, first and second are both cast to WebViewActivity. The overlay is
                // hidden whether or not the network is back.
                val context: Context = second as WebViewActivity
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val netInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                // Once online again, the container is hidden.
                if (netInfo != null && netInfo.isConnected) {
                    ((third as CheckinViewHolder).fragmentContainer as FragmentContainerView).visibility = 8
                }
                return Unit
            }
            else -> {
                // Every id other than 0 takes this branch. A null b throws NullPointerException
                // here.
                val handler: u1.b_2 = (first as t5.e_2).b!!
                val list = (second as t5.k_2).a()
                return handler.f((third as t5.a_2).h.d, list)
            }
        }
    }
}
