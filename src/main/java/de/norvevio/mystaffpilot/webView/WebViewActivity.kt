/*
 * Hosts a web page in a WebView that sends an auth header, and adds a header title, a fading
 * loading overlay and an offline panel around it, all driven through WebViewModel. Page events
 * from LoginWebViewClient and requests from the view model both end in callbacks set up in
 * onCreate. Those callbacks load URLs through loadUrlWithHeaders, show or hide the overlay or the
 * offline panel, or pass work to handler objects picked by number. Back navigation, the back icon
 * and the header title all leave through finishWithResult with RESULT_OK. Activity and permission
 * results go back to the view model to continue the check-in, start a download or subscribe to
 * tracking.
 */
package de.norvevio.mystaffpilot.webView

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import base.BaseActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import app.binding.CheckinViewHolder
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.models.OptOutAlertModel
import common.AppUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.coroutines.WebActionHandler
import app.webview.ConnectivityVisibilityAction
import app.webview.WebViewAction
import app.webview.WebViewBiCallback
import app.webview.WebViewCallbackHandler
import app.webview.WebViewModel
import app.login.FileChooserChromeClient
import app.web.LoginWebViewClient

/**
 * Also acts as the map callback, so a SupportMapFragment can hand its GoogleMap back here through
 * onMapReady.
 */
class WebViewActivity : BaseActivity(), OnMapReadyCallback {

    companion object {
        const val defaultCode = 0
        const val CLASS_INIT = 0
        /** The file chooser's request code; the question of the day opened from here has its own (requestCode). */
        const val fileChooserRequestCode = 111

        /**
         * Static wrappers let Java callers reach the private overlay and header-loading methods
         * through the activity instance they pass in.
         */
        @JvmStatic
        fun hideLoadingOverlay(activity: WebViewActivity) = activity.hideLoadingOverlay()

        @JvmStatic
        fun loadUrlWithHeaders(activity: WebViewActivity, url: String) = activity.loadUrlWithHeaders(url)
    }

    lateinit var binding: CheckinViewHolder
    @JvmField
    var mapInstance: GoogleMap? = null
    /**
     * onActivityResult answers it once with the picked Uri, or null when none came back, and then
     * clears it so a later result cannot answer it again.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val viewModel: WebViewModel by viewModel()
    @JvmField
    val requestCode = 112
    val webViewClient = LoginWebViewClient()
    val offlineFragment = OfflineFragment()

    @JvmField
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (it.resultCode == RESULT_OK) viewModel.checkIn() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckinViewHolder.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.beginTransaction().apply {
            // The fragment fills the R.id.offlineFragment slot once; later code only toggles
            // offlineFragmentContainer's visibility and never replaces the fragment.
            replace(R.id.offlineFragment, offlineFragment, null)
            commit()
        }

        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate)
        binding.loadingOverlay.loadingSpinner.startAnimation(rotateAnimation)

        // Starts hidden at alpha 0, so the first showLoadingOverlay fades it in from fully
        // transparent.
        binding.loadingOverlay.root.apply { alpha = 0f; visibility = View.GONE }

        // Configure WebView
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true

        val vm = viewModel
        binding.backIcon.setOnClickListener {
            handleBackPress()
        }
        // Set up WebViewClient
        // Every link goes to the view model: its own pages load here with the headers, others open outside.
        webViewClient.onUrl = { vm.handleUrlLoading(it); true }
        webViewClient.onPageStarted = { showLoadingOverlay() }
        // Gets the activity twice, the binding and 0; what the 0 selects is decided inside
        // ConnectivityVisibilityAction.
        webViewClient.onPageFinished = { ConnectivityVisibilityAction(this, this, binding, 0).invoke() }
        webViewClient.onConnectionLost = { binding.offlineFragmentContainer.visibility = View.VISIBLE }
        webViewClient.onConnectionRestored = { binding.offlineFragmentContainer.visibility = View.GONE }
        // An expired session closes the screen the same way as a normal exit, so the caller still
        // receives RESULT_OK.
        webViewClient.onSessionExpired = { finishWithResult() }
        webViewClient.onExternalUrl = { url -> openExternalUrl(url) }
        webViewClient.onLoadingFinished = { hideLoadingOverlay() }
        webViewClient.onTitleReceived = { title -> vm.publishTitle(title) }
        webViewClient.onLoadUrl = { url -> loadUrlWithHeaders(url) }
        webViewClient.onMailTo = { url -> openExternalUrl(url) }
        webViewClient.onError = { message -> Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
        webViewClient.onEmailClick = { WebViewCallbackHandler(this, 0).invoke(it) }
        webViewClient.onTelClick = { WebViewCallbackHandler(this, 1).invoke(it) }
        webViewClient.onDownloadClick = { url, type -> WebViewBiCallback(this, this, 0).invoke(url, type) }
        binding.webView.webViewClient = webViewClient

        // Enable JavaScript
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // Set up FileChooserWebChromeClient
        binding.webView.webChromeClient = FileChooserChromeClient(this)

        // URLs the view model publishes are loaded with the auth header too, so every path into
        // the WebView ends in loadUrlWithHeaders.
        vm.urlLiveData.observe(this) { url ->
            loadUrlWithHeaders(url)
        }

        vm.titleLiveData.observe(this) { newTitle ->
            binding.headerTitle.text = newTitle
        }
        vm.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) showLoadingOverlay()
            else hideLoadingOverlay()
        }

        vm.apply {
            // OptOutAlertModel gets a plain OK dialog built here; every other dialog payload goes
            // to handler 9.
            onShowDialog = { if (it is OptOutAlertModel) onShouldShowOptOutAlert(it) else WebViewCallbackHandler(this@WebViewActivity, 9).invoke(it) }
            onNavigate = { WebViewCallbackHandler(this@WebViewActivity, 5).invoke(it) }
            onExternalUrl = this@WebViewActivity::openExternalUrl
            onShowMsuDialog = { WebViewCallbackHandler(this@WebViewActivity, 4).invoke(it) }
            onCheckedIn = WebViewAction(this@WebViewActivity, 1)
            onNoConnection = { WebViewCallbackHandler(this@WebViewActivity, 8).invoke(it) }
            onShowSnackbar = { showError(it, 7) }
            onError = { showError(it, 6) }
            checkinLiveData.observe(this@WebViewActivity) { WebActionHandler(this@WebViewActivity, binding, this@WebViewActivity, 2).invoke(it) }
            onRefresh = {
                WebViewAction(this@WebViewActivity, 2).invoke()
            }
            // Set inside vm.apply, so baseUrl and handleUrlLoading resolve on the view model; if
            // baseUrl is null, Retry does nothing.
            offlineFragment.onRetry = {
                baseUrl?.let { handleUrlLoading(it) }
            }
            onShowMessage = { message ->
                Toast.makeText(this@WebViewActivity, message, Toast.LENGTH_LONG).show()
            }
            onStartIntent = { target ->
                startActivity(target)
            }
            onShowLoading = {
                showLoadingOverlay()
            }
            onLoadUrl = { url ->
                loadUrlWithHeaders(url)
            }
            onShowOffline = { visible ->
                binding.offlineFragmentContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
            onOpenFile = { uri ->
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            onHideLoading = {
                hideLoadingOverlay()
            }
            onTitleChanged = { title ->
                binding.headerTitle.text = title
            }
            onDismiss = {
                WebViewAction(this@WebViewActivity, 3).invoke()
            }
        }

        // Tapping the title closes the screen with RESULT_OK; it does not step back through the
        // page history.
        binding.headerTitle.setOnClickListener {
            finishWithResult()
        }

        // If the extra exists but getStringExtra returns null (for example, when it was stored as
        // another type), no title is published, not even the default.
        if (intent.hasExtra("IntentKeyBackTitle")) {
            intent.getStringExtra("IntentKeyBackTitle")?.let {
                vm.publishTitle(it)
            }
        } else {
            val defaultTitle = getString(R.string.shift_header_que)
            vm.publishTitle(defaultTitle)
        }

        // Runs last, after every view model callback above is in place, so anything the view model
        // fires while handling the first URL finds a handler.
        intent.getStringExtra("IntentKeyUrl")?.let {
            vm.handleUrlLoading(it)
        }

    }

    /**
     * Loads the base URL again instead of calling goBack. On the base page itself, trailing
     * slashes are ignored, so "/home/" and "/home" match and the screen closes. If the WebView has
     * history but url is null, the key press does nothing.
     */
    fun handleBackPress() {
        binding.webView.apply {
            if (canGoBack()) {
                val currentUrl = url
                if (currentUrl != null) {
                    val vm = viewModel
                    if (currentUrl.removeSuffix("/") == vm.baseUrl?.removeSuffix("/")) {
                        finishWithResult()
                    } else {
                        vm.baseUrl?.let { vm.handleUrlLoading(it) }
                    }
                }
            } else {
                finishWithResult()
            }
        }
    }

    /**
     * Always reports RESULT_OK with an empty Intent, whichever way the screen was left.
     */
    fun finishWithResult() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    private fun loadUrlWithHeaders(url: String) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null active network counts as offline. The offline panel is shown, but the load still
        // goes ahead, and nothing here hides the panel again.
        if (activeNetwork?.isConnected != true) {
            binding.offlineFragmentContainer.visibility = View.VISIBLE
        }

        val vm = viewModel

        val headers = hashMapOf<String, String?>(
            "Authorization" to vm.getAuthToken(),
            "X-MOBILE-LAYOUT" to "true"
        )
        // A null token is dropped rather than sent; with no token, only X-MOBILE-LAYOUT goes out.
        // The filter is what makes the later !! assertion hold.
        binding.webView.loadUrl(url, headers.filterValues { it != null }.mapValues { it.value!! })
    }

    private fun onShouldShowOptOutAlert(alert: OptOutAlertModel) {
        AlertDialog.Builder(this)
            .setTitle(alert.title)
            .setMessage(alert.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Shows an error's text, then ends the check-in steps (WebViewCallbackHandler 6 or 7). */
    private fun showError(error: Throwable, kind: Int) {
        // Falls back to toString() when the throwable has no localized message.
        WebViewCallbackHandler(this, 8).invoke(error.localizedMessage ?: error.toString())
        WebViewCallbackHandler(this, kind).invoke(error)
    }

    private fun openExternalUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val mapSettings = googleMap.uiSettings
        // Every control and gesture is turned off, so the map stays a fixed picture that the user
        // cannot move.
        mapSettings.setZoomControlsEnabled(false)
        mapSettings.setCompassEnabled(false)
        mapSettings.setMapToolbarEnabled(false)
        mapSettings.setMyLocationButtonEnabled(false)
        mapSettings.setAllGesturesEnabled(false)
        mapInstance = googleMap

        // The check-in state is refreshed only once a map exists, so the view model's check-in
        // work can rely on mapInstance being set.
        viewModel.refreshCheckInState()
    }

    private fun hideLoadingOverlay() {
        // ViewPropertyAnimator starts on its own, so no start() is needed; the view only becomes
        // GONE after the 300 ms fade to alpha 0 ends.
        binding.loadingOverlay.root.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                binding.loadingOverlay.root.visibility = View.GONE
            }
    }

    fun showLoadingOverlay() {
        binding.loadingOverlay.root.apply {
            // Made visible before the fade so the alpha change can be seen; a fade-out that is
            // still running is replaced by this animation.
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(300).start()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            1112 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // lastError holds the value passed here as the download URL. It is cleared
                    // after the download starts, so a second grant does not download it again.
                    val pendingUrl = viewModel.lastError
                    if (pendingUrl != null) {
                        showLoadingOverlay()
                        AppUtils.downloadToDocuments(pendingUrl, this) { hideLoadingOverlay() }
                        viewModel.lastError = null
                    }
                }
            }
            1113 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission denied, or an empty result from a cancelled request, both show
                    // the toast; only a grant subscribes.
                    viewModel.subscribeToTracking()
                } else {
                    Toast.makeText(
                        this,
                        R.string.error_push_notifications_permission,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Ensure map reinitialized if in retry mode
        if (mapInstance == null && intent.getBooleanExtra("IntentShowRetryButton", false)) {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the question of the day: the check-in steps go on, unless the page was left unfinished.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) viewModel.continueTracking() else viewModel.emitEmptyState()
            return
        }
        // Results with any request code other than requestCode reach the pending chooser callback.
        // A cancelled pick has no data, so the WebView receives null.
        filePathCallback?.let { callback ->
            val result = data?.data
            callback.onReceiveValue(
                result?.let {
                    arrayOf(it)
                } ?: null
            )
            filePathCallback = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Returning true consumes the back key, so the system never finishes the activity by
        // itself; handleBackPress decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
