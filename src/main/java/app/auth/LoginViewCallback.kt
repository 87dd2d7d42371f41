/*
 * p1 is cast to Boolean for both kinds, so either source must emit a non-null Boolean.
 */
package app.auth

import android.view.View
import databinding.ActivityLoginBinding

/**
 * Kind 0: the keyboard was shown (true) or hidden (false); the links make room while it is shown.
 * Kind 1: isLoading shows or hides the progress bar.
 */
class LoginViewCallback(private val holder: ActivityLoginBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val shown = p1 as Boolean
        when (kind) {
            0 -> {
                // While the keyboard is up, the four links are set to GONE, not INVISIBLE, so the
                // space they took goes to the form.
                val visibility = if (shown) View.GONE else View.VISIBLE
                holder.termsLinkText.visibility = visibility
                holder.resetPasswordText.visibility = visibility
                holder.signUpText.visibility = visibility
                holder.tenantUrlResetText.visibility = visibility
            }

            else -> holder.progressBar.visibility = if (shown) View.VISIBLE else View.GONE
        }
    }
}
