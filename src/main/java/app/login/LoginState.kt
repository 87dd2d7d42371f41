/*
 * Because this is a ViewModel, downloadUrl survives configuration changes. It stays null while no
 * download is pending.
 */
package app.login

import androidx.lifecycle.ViewModel

/** State of a web page screen (WebLoginFragment) that outlives its view: a download waiting for the storage permission. */
class LoginState : ViewModel() {
    var downloadUrl: String? = null
}
