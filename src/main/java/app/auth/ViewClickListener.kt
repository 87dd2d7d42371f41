/*
 * One listener class serves four links, chosen by kind; any kind above 2 runs the reset.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.login.LoginActivity

/**
 * The login screen's links: 0 terms, 1 reset password, 2 sign up (each opens its page in the
 * browser), 3 tenant URL reset (forgets the stored login, whose base URL names the tenant).
 */
class ViewClickListener(private val activity: LoginActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> open(R.string.terms_url)
            1 -> open(R.string.reset_password_url)
            2 -> open(R.string.sign_up_url)
            else -> {
                // apply() writes in the background. RequestInterceptor reads this key on every
                // request, so later calls go out without a session header.
                activity.getSharedPreferences(activity.getString(R.string.preference_tokenstore), Context.MODE_PRIVATE)
                    .edit().remove(activity.getString(R.string.preference_user)).apply()
                // Cookies are removed as well; no callback is passed, so nothing waits for the
                // removal to finish.
                CookieManager.getInstance().removeAllCookies(null)
                // The confirmation is posted as a toast, and setting value directly is allowed
                // because click handlers run on the main thread.
                activity.viewModel.viewEventLiveData.value = activity.getString(R.string.login_tenant_url_was_reset)
            }
        }
    }

    private fun open(urlId: Int) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlId))))
    }
}
