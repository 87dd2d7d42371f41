/*
 * Drives the login screen through callbacks and LiveData. The activity sets the function fields
 * and observes isLoading and viewEventLiveData. proceed acts twice in a login: the first call
 * checks the stored session, and a later one reports LoggedIn. sessionChecked is the only state
 * carried between those calls.
 */
package app.auth

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.appointments.SessionStore
import app.appointments.SoldItemsViewModel
import de.norvevio.mystaffpilot.models.api.LoginModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The login screen's state: version check result, session check, log-in and its errors.
 */
class LoginSession(
    val application: Application,
    val repository: SessionStore,
    val viewModel: SoldItemsViewModel,
) : ViewModel() {
    val context: Context
        get() = application

    // Messages shown as a toast (LoginActivity observes it).
    val viewEventLiveData = MutableLiveData<String?>()
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Each callback is invoked with ?., so events that arrive before the screen sets them are
     * dropped.
     */
    var onSuccess: ((String) -> Unit)? = null
    var onError: ((String) -> Unit)? = null
    var loginCallback: ((Throwable) -> Unit)? = null
    var callback: ((LoginStatus) -> Unit)? = null

    // Set once the stored session has been asked for; the next proceed() means "logged in".
    private var sessionChecked = false

    /**
     * After the version check: asks the server whether the stored session is known
     * (LoginCheckCallback 1 / 2). After that session's data has loaded: logged in.
     */
    fun proceed() {
        if (sessionChecked) {
            callback?.invoke(LoginStatus.LoggedIn)
            return
        }
        // Set before the request starts, so a second proceed while it runs goes straight to
        // LoggedIn instead of sending another check.
        sessionChecked = true
        isLoading.value = true
        // The check runs on the IO scheduler, and its result comes back on the main thread, where
        // LiveData.value may be set.
        repository.checkLogin()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginCheckCallback(this, 1)::invoke, LoginCheckCallback(this, 2)::invoke)
    }

    fun onError(e: Throwable) {
        isLoading.value = false
        // Falls back to toString when the exception has no localized message, so the message is
        // never null.
        onError?.invoke(e.localizedMessage ?: e.toString())
    }

    /**
     * A successful log-in: stores the session, then loads its data as for a known session.
     */
    fun onLoginModelLoaded(loginModel: LoginModel) {
        repository.saveSession(loginModel)
        // Marked as checked so that the next proceed reports LoggedIn. The check callback is then
        // called directly with true, as for a session the server knows.
        sessionChecked = true
        LoginCheckCallback(this, 1).invoke(true)
    }

    fun onLoginError(error: Throwable) {
        isLoading.value = false
        loginCallback?.invoke(error)
        // Both the error callback and the toast LiveData receive the failure.
        viewEventLiveData.value = error.localizedMessage ?: error.toString()
    }

    /**
     * Without a network neither the version nor the session can be checked: the form is shown
     * with a message.
     */
    fun onNetworkUnavailable() {
        isLoading.value = false
        viewEventLiveData.value = context.getString(de.norvevio.mystaffpilot.R.string.login_no_network)
        callback?.invoke(LoginStatus.LoginRequired)
    }
}
