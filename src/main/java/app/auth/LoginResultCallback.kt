/*
 * Shows a message as a toast, short for success and long for errors. If the login activity is
 * already finishing, the message is dropped.
 */
package app.auth

import android.content.Context
import android.widget.Toast
import de.norvevio.mystaffpilot.login.LoginActivity

/**
 * LoginSession.onSuccess (kind 0) and onError (kind 1): shows the message on the login screen.
 */
class LoginResultCallback(
    private val activity: LoginActivity,
    private val context: Context,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(message: String) {
        if (activity.isFinishing) return
        Toast.makeText(context, message, if (kind == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }
}
