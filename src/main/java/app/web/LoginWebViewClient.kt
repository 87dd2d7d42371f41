/*
 * A WebViewClient whose behaviour is set entirely through nullable callback properties; an unset
 * callback turns its event into a no-op. Both URL-loading overloads go through handleUrl. Each
 * page start also installs the download listener on the view. The connectionLost flag links a
 * main-frame error to the next history update, which then reports the connection as restored,
 * once.
 */
package app.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The WebViewClient of the app's web screens; each event goes to the callback a screen sets:
 * mailto: and tel: links, a URL the screen handles itself (onUrl answers true), page start and
 * end with its title, downloads, a failed main page (connection lost, until a page loads again)
 * and an expired session (HTTP 401 or 403 of the main page).
 */
class LoginWebViewClient : WebViewClient() {
    var onUrl: ((String) -> Boolean)? = null
    var onPageStarted: ((String) -> Unit)? = null
    var onPageFinished: ((String) -> Unit)? = null
    var onConnectionLost: (() -> Unit)? = null
    var onConnectionRestored: (() -> Unit)? = null
    var onSessionExpired: (() -> Unit)? = null
    var onExternalUrl: ((String) -> Unit)? = null
    var onLoadingFinished: (() -> Unit)? = null
    var onTitleReceived: ((String) -> Unit)? = null
    var onLoadUrl: ((String) -> Unit)? = null
    var onMailTo: ((String) -> Unit)? = null
    var onError: ((String) -> Unit)? = null
    var onBack: (() -> Unit)? = null
    var onEmailClick: ((String) -> Unit)? = null
    var onTelClick: ((String) -> Unit)? = null
    var onDownloadClick: ((String, String) -> Unit)? = null

    /**
     * Set by a main-frame load error and cleared by the next history update, so
     * onConnectionRestored fires once per lost connection.
     */
    private var connectionLost = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleUrl(request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(url)

    /**
     * Returning true stops the WebView from loading the URL itself. mailto: and tel: links are
     * always consumed, even when no callback is set; other URLs load in the view unless onUrl
     * returns true.
     */
    private fun handleUrl(url: String): Boolean = when {
        url.startsWith("mailto:") -> {
            (onEmailClick ?: onMailTo)?.invoke(url)
            true
        }
        url.startsWith("tel:") -> {
            (onTelClick ?: onExternalUrl)?.invoke(url)
            true
        }
        else -> onUrl?.invoke(url) == true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // The listener passes on only the URL and the MIME type, dropping user agent, content
        // disposition and length.
        view.setDownloadListener { downloadUrl, _, _, mimetype, _ -> onDownloadClick?.invoke(downloadUrl, mimetype) }
        onPageStarted?.invoke(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        onPageFinished?.invoke(url)
        onLoadingFinished?.invoke()
        view.title?.takeIf { it.isNotEmpty() && !url.startsWith(it) }?.let { onTitleReceived?.invoke(it) }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures of subresources such as images are ignored; only a failed page load counts as a
        // lost connection.
        if (request.isForMainFrame) {
            connectionLost = true
            onConnectionLost?.invoke()
            onError?.invoke(error.description.toString())
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // Other HTTP errors, and 401 or 403 responses to subresources, raise no callback.
        if (request.isForMainFrame && (errorResponse.statusCode == 401 || errorResponse.statusCode == 403)) {
            onSessionExpired?.invoke()
        }
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        // Any history update after a loss counts as restored, including a reload of the same URL.
        if (connectionLost) {
            connectionLost = false
            onConnectionRestored?.invoke()
        }
    }
}
