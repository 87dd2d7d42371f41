/*
 * One function type serves two LoginSession callbacks, so p1 is cast by kind: a Throwable for kind
 * 0, a LoginStatus otherwise. Every path except going to the main screen hides the progress bar
 * before changing the screen.
 */
package app.auth

import android.view.View
import app.errors.EmptyPasswordError
import app.errors.EmptyUsernameError
import app.utils.CoreUtils
import databinding.ActivityLoginBinding
import de.norvevio.mystaffpilot.login.LoginActivity

/**
 * Kind 0: a failed log-in (the form comes back; an empty field gets its error). Kind 1: the next
 * step of the login screen (LoginStatus).
 */
class LoginResultHandler(
    private val holder: ActivityLoginBinding,
    private val activity: LoginActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val error = p1 as Throwable
                holder.progressBar.visibility = View.GONE
                activity.showForm(holder)
                // Any other error type only brings the form back, with no field error set.
                when (error) {
                    is EmptyUsernameError -> holder.usernameInput.error = error.message
                    is EmptyPasswordError -> holder.passwordInput.error = error.message
                }
            }

            else -> {
                when (p1 as LoginStatus) {
                    LoginStatus.LoginRequired -> {
                        holder.progressBar.visibility = View.GONE
                        activity.showForm(holder)
                    }

                    LoginStatus.UpdateRequired -> {
                        holder.progressBar.visibility = View.GONE
                        CoreUtils.showErrorDialog(activity)
                    }

                    // The progress bar is left as it is on this path.
                    LoginStatus.LoggedIn, LoginStatus.OpenDeeplink -> activity.registerTokenAndOpenMain()
                }
            }
        }
    }
}
