/*
 * Forwards a click to the activity's attemptLogin with the stored binding, which carries the form
 * fields. Neither kind nor the clicked view is read.
 */
package app.lambdas

import android.view.View
import databinding.ActivityLoginBinding
import de.norvevio.mystaffpilot.login.LoginActivity

/**
 * The login button (kind 3): logs in with the form's fields.
 */
class LoginClickListener(
    private val activity: LoginActivity,
    private val kind: Int,
    private val holder: ActivityLoginBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.attemptLogin(holder)
    }
}
