/*
 * Hosts a WebView that shows the login page, with a fading loading overlay on top. onCreateView
 * binds the layout and hides the overlay. onResume wires the page client's callbacks and the file
 * chooser, then reloads the pending URL. loadPage sends the stored session token as a header.
 * Downloads wait for storage permission, with the URL parked in loginState until the permission
 * result arrives.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import timeworked.state.LoginBinding
import json.JsonConverter
import common.AppUtils
import app.utils.openDialer
import app.utils.openEmailClient
import app.web.LoginWebViewClient
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.main.MainActivity
import de.norvevio.mystaffpilot.models.api.LoginModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebLoginFragment : Fragment() {

    /**
     * Holds the root layout, the overlay binding and the WebView. It is set in onCreateView and
     * cleared in onDestroyView, so each binding!! below assumes the view exists.
     */
    private var binding: LoginBinding? = null
    private val loginState: LoginState by viewModel()
    private val webClient = LoginWebViewClient()

    /**
     * Last URL passed to loadPage; onResume loads it again when the WebView shows a different URL.
     */
    private var pendingUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(R.layout.fragment_web_login, container, false)
        val overlayView = layout.findViewById<View>(R.id.loadingOverlay)
        // The overlay is bound as a nested LoginBinding whose first element is the container and
        // whose second is the logo image, as the casts below show.
        val overlayBinding = overlayView?.let { LoginBinding.bind(it) }
        val webView = layout.findViewById<WebView>(R.id.loginView)
        // If either view is absent, this throws and names its ID; the overlay's ID is named when
        // both are absent.
        if (overlayBinding != null && webView != null) {
            binding = LoginBinding(layout as FrameLayout, overlayBinding, webView)
            // The logo spins from the start, but the overlay stays transparent and gone until
            // showLoading fades it in.
            val animation = AnimationUtils.loadAnimation(context, R.anim.spin_logo)
            (overlayBinding.second as ImageView).startAnimation(animation)
            (overlayBinding.first as ConstraintLayout).alpha = 0f
            (overlayBinding.first as ConstraintLayout).visibility = View.GONE

        } else {
            throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(if (overlayBinding == null) R.id.loadingOverlay else R.id.loginView)}")
        }

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Handlers are set again on every resume, so the method references below bind to the
        // activity current at that moment.
        webClient.onPageFinished = {
            hideLoading()

        }
        webClient.onBack = {
            back()
        }
        // A link of one of the tabs opens in that tab (with the app's headers) through the main screen.
        webClient.onUrl = { url -> (activity as? MainActivity)?.viewModel?.interceptUrl(url) ?: false }
        webClient.onEmailClick = requireActivity()::openEmailClient
        webClient.onTelClick = requireActivity()::openDialer
        // With write permission, the file downloads at once behind the overlay. Otherwise the URL
        // is kept in loginState, and the request code 1112 branch of onRequestPermissionsResult
        // downloads it once permission is granted.
        webClient.onDownloadClick = { downloadUrl, _ ->
            if (storagePermissionHandler.hasWriteStoragePermission(requireActivity())) {
                showLoading()
                AppUtils.downloadToDocuments(downloadUrl, requireActivity()) {
                    hideLoading()
                }
            } else {
                loginState.downloadUrl = downloadUrl
                storagePermissionHandler.requestWriteStoragePermission(requireActivity())
            }
        }

        (binding!!.second as WebView).webViewClient = webClient
        (binding!!.second as WebView).settings.javaScriptEnabled = true
        (binding!!.second as WebView).settings.domStorageEnabled = true
        (binding!!.second as WebView).settings.loadWithOverviewMode = true;
        (binding!!.second as WebView).settings.useWideViewPort = true;
        (binding!!.second as WebView).webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The chosen file is delivered back through onActivityResult
                this@WebLoginFragment.filePathCallback = filePathCallback
                // Returning true claims the chooser; onActivityResult answers the stored callback
                // and then clears it.
                fileChooserParams?.createIntent()?.let { startActivityForResult(it, 1111) }
                return true
            }
        }

        pendingUrl?.let {
            // Skips the reload when the WebView already shows this URL, so a plain resume keeps
            // the current page.
            if ((binding!!.second as WebView).url != it) {
                loadPage(requireContext(), it)
            }
        }
    }

    fun loadPage(context: Context, url: String) {
        // Stored before loading, so a call made while binding is null still loads on the next
        // onResume.
        pendingUrl = url
        val APP_PREFERENCES = context.getString(R.string.preference_file_key)
        val PREF_CURRENT_USER = context.getString(R.string.pref_current_user)

        val preferences =  context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
        val myJson = preferences.getString(PREF_CURRENT_USER, null)
        // Any exception while parsing gives null; with no user, only X-MOBILE-LAYOUT is sent.
        val user = try { JsonConverter().fromJson<LoginModel>(LoginModel::class.java, myJson) } catch (e: Exception) { null }

        // For example, a session id abc gives the header value "token abc".
        val authToken: String? = user?.let { "token " + it.sessionid.value }
        val additionalHeaders = buildMap<String, String> {
            authToken?.let { put("Authorization", it) }
            put("X-MOBILE-LAYOUT", "true")
        }

        (binding?.second as WebView?)?.loadUrl(url, additionalHeaders)
    }

    /** Back asked for by the page: the page's own history first, else the screen's back. */
    private fun back() {
        // Does nothing once the view is destroyed and binding is null.
        val webView = binding?.second as WebView? ?: return
        if (webView.canGoBack()) webView.goBack() else requireActivity().onBackPressed()
    }

    private fun showLoading() {
        val overlay = (binding!!.first as LoginBinding).first as ConstraintLayout
        overlay.visibility = View.VISIBLE
        // Made visible first so that the 300 ms fade-in can be seen.
        overlay.animate().alpha(1f).setDuration(300).start()
    }

    private fun hideLoading() {
        val overlay = (binding!!.first as LoginBinding).first as ConstraintLayout
        // GONE is set only after the 300 ms fade ends, so the overlay stops covering the page.
        overlay.animate().alpha(0f).setDuration(300).withEndAction {
            overlay.visibility = View.GONE
        }
    }

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Answers only a pending chooser, whatever the request code. A result without data
        // delivers null, and clearing the field lets the next chooser start fresh.
        if (filePathCallback != null) {
            val result = data?.data?.let { arrayOf(it) }
            filePathCallback?.onReceiveValue(result)
            filePathCallback = null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Storage permission asked for a download that is still pending
            1112 -> {
                // Proceeds only when the first result is a grant; the stored URL is cleared after
                // the download starts so that it runs once.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Returns when the fragment is no longer attached to an activity.
                    val activity = activity ?: return
                    loginState.downloadUrl?.let {
                        showLoading()
                        AppUtils.downloadToDocuments(it, activity) {
                            hideLoading()
                        }
                        loginState.downloadUrl = null
                    }
                }
            }
        }
    }
}
