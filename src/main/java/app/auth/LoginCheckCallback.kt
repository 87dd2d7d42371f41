/*
 * Routes the results of the login-check steps into the owning LoginSession, with the constructor's
 * kind choosing one branch. Error branches report LoginRequired through the session's callback.
 * Boolean branches either continue through proceed, ask for an update, or start a background load
 * whose failure comes back into this class as kind 0.
 */
package app.auth

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Shared handler for the steps of the login check; [kind] selects the step
class LoginCheckCallback(private val owner: LoginSession, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0, 2 and any unlisted kind expect a Throwable; any other argument makes
                // this cast throw ClassCastException.
                val e = p1 as Throwable
                owner.onError(e)
                owner.callback?.invoke(LoginStatus.LoginRequired)
            }

            1 -> {
                val loginRequired = p1 as Boolean
                // True starts loading the appointment and then the tracking status; false goes
                // straight to LoginRequired.
                if (loginRequired) {
                    val connectivityManager = owner.context.applicationContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    // Counts as connected only when an active network exists and reports itself
                    // connected; no active network means offline.
                    val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
                    // The tracking load starts only after the appointment load completes. Both run
                    // on the io scheduler and results arrive on the main thread. Success calls
                    // proceed, and any failure goes to a new kind 0 instance, which passes the
                    // error to onError and asks for login.
                    owner.viewModel.loadAppointment(owner.context.applicationContext, isConnected)
                        .andThen(owner.viewModel.loadTrackingStatus(isConnected))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ owner.proceed() }, LoginCheckCallback(owner, 0)::invoke)
                } else {
                    owner.callback?.invoke(LoginStatus.LoginRequired)
                }
            }

            2 -> {
                val e = p1 as Throwable
                // Unlike kind 0, this only logs the message and never passes the error to onError.
                Log.e(owner.javaClass.simpleName, "Error: " + e.localizedMessage)
                owner.callback?.invoke(LoginStatus.LoginRequired)
            }

            3 -> {
                val b = p1 as Boolean
                // True stops the flow with UpdateRequired; false continues through proceed.
                if (b) owner.callback?.invoke(LoginStatus.UpdateRequired)
                else owner.proceed()
            }

            else -> {
                val e = p1 as Throwable
                Log.e(owner.javaClass.simpleName, "Error: " + e.localizedMessage)
                owner.onError(e)
                owner.callback?.invoke(LoginStatus.LoginRequired)
            }
        }
    }
}
