/*
 * Registered on the password field. Only IME_ACTION_DONE triggers attemptLogin, and returning true
 * consumes it; returning false for any other action keeps the default handling.
 */
package app.auth

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import databinding.ActivityLoginBinding
import de.norvevio.mystaffpilot.login.LoginActivity

/**
 * The password field's done action logs in.
 */
class EditorActionHandler(
    private val activity: LoginActivity,
    private val holder: ActivityLoginBinding,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        activity.attemptLogin(holder)
        return true
    }
}
