/*
 * Answers a page's file chooser request by storing the callback on WebViewActivity. It then starts
 * the chooser intent under the activity's request code, so the result returns there.
 */
package app.login

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import de.norvevio.mystaffpilot.webView.WebViewActivity

/** Lets a page of the web screen pick a file: the chooser's result comes back through onActivityResult. */
class FileChooserChromeClient(private val activity: WebViewActivity) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        activity.filePathCallback = filePathCallback
        // Returning true tells the WebView the request is handled. With null params no chooser
        // starts, yet the callback is still stored.
        fileChooserParams?.createIntent()?.let { activity.startActivityForResult(it, WebViewActivity.fileChooserRequestCode) }
        return true
    }
}
