/*
 * Drives the login screen of the app. onCreate inflates the binding, wires the listeners and
 * view-model observers, and hides the form instantly. It then either hands a browsable deep link
 * to the session or checks connectivity and requests the minimum app version. attemptLogin
 * validates the fields locally before calling the login API, and the LoginSession view model holds
 * the callbacks that report results back. registerTokenAndOpenMain registers any stored push token
 * in the background and replaces this screen with MainActivity.
 */
package de.norvevio.mystaffpilot.login

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import data.PushTokenRegistration
import app.appointments.FunctionAdapter
import app.appointments.MinVersionCheck
import app.appointments.TokenErrorHandler
import app.appointments.TokenSyncTask
import app.auth.EditorActionHandler
import app.auth.LoginResultCallback
import app.auth.LoginResultHandler
import app.auth.LoginSession
import app.auth.LoginStatus
import app.auth.LoginViewCallback
import app.auth.LoginCheckCallback as VersionCheckHandler
import app.auth.ViewClickListener
import app.base.BaseActivity
import app.errors.EmptyPasswordError
import app.errors.EmptyUsernameError
import O4.a_2 as ViewEventHandler
import ui.keyboard.KeyboardVisibilityListener
import app.lambdas.LoginClickListener
import app.tabs.ObserverWrapper
import app.utils.ViewUtils
import databinding.ActivityLoginBinding
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.main.MainActivity
import de.norvevio.mystaffpilot.models.api.FirebaseRegistrationModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {
    private val viewModelLazy = viewModel<LoginSession>()

    /**
     * Disables all three inputs and fades both containers out. With instant the alpha is set at
     * once; otherwise it fades over 300 ms, with the separator starting 100 ms later. The
     * containers stay VISIBLE, so they keep their layout space while transparent.
     */
    private fun hideForm(
        holder: ActivityLoginBinding,
        instant: Boolean,
    ) {
        with(holder) {
            usernameInput.isEnabled = false
            passwordInput.isEnabled = false
            loginButton.isEnabled = false

            if (instant) {
                bottomContainer.alpha = 0f
                horizontalSeparatorContainer.alpha = 0f
            } else {
                bottomContainer.animate().alpha(0f).setDuration(300)
                horizontalSeparatorContainer.animate().alpha(0f).setStartDelay(100).setDuration(300)
            }

            bottomContainer.visibility = View.VISIBLE
            horizontalSeparatorContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Reverses hideForm, using the same 300 ms duration and 100 ms separator delay.
     */
    fun showForm(holder: ActivityLoginBinding) {
        with(holder) {
            usernameInput.isEnabled = true
            passwordInput.isEnabled = true
            loginButton.isEnabled = true

            bottomContainer.animate().alpha(1f).setDuration(300)
            horizontalSeparatorContainer.animate().alpha(1f).setStartDelay(100).setDuration(300)

            bottomContainer.visibility = View.VISIBLE
            horizontalSeparatorContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the FCM token from the private preference file. Without a token, no registration is
     * sent, but the main screen still opens.
     */
    fun registerTokenAndOpenMain() {
        val context = viewModel.repository.context
        val fcmToken =
            context
                .getSharedPreferences(context.getString(R.string.preference_not_decrypted_tokenstore), Context.MODE_PRIVATE)
                .getString("FCM_TOKEN", null)

        fcmToken?.let {
            val tokenService = PushTokenRegistration(context)
            // Disposes the service's current subscription before replacing the field, so only the
            // new registration request stays subscribed.
            tokenService.disposable.dispose()
            tokenService.disposable =
                tokenService.api
                    .registerDevice(FirebaseRegistrationModel(it))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        TokenSyncTask(tokenService, it, 0),
                        TokenErrorHandler(tokenService, 1)::invoke,
                    )
        }

        val intent = Intent(this, MainActivity::class.java)
        // Forward a non-empty "link" extra to the main screen as deeplink
        val linkToOpen = this.intent?.extras?.getString("link")?.takeIf { it.isNotEmpty() }
        if (linkToOpen != null) {
            intent.putExtra("deeplink_url", this.intent?.extras?.getString("link")?.takeIf { it.isNotEmpty() })
        }
        startActivity(intent)
        // Finishing removes the login screen from the back stack, so pressing back from
        // MainActivity does not return here.
        finish()
    }

    /**
     * Trims both fields, shows the progress bar and hides the form before validating. The username
     * is checked first, so with both fields empty only EmptyUsernameError is reported.
     */
    fun attemptLogin(holder: ActivityLoginBinding) {
        val username = holder.usernameInput.text?.trim().toString()
        val password = holder.passwordInput.text?.trim().toString()

        holder.progressBar.visibility = View.VISIBLE
        hideForm(holder, instant = false)
        // Moves focus off the inputs that hideForm just disabled.
        holder.bottomContainer.requestFocus()

        val session = viewModel
        session.loginCallback = LoginResultHandler(holder, this, 0)
        val error: Error
        if (username.isEmpty()) {
            error = EmptyUsernameError()
            // A validation error reaches loginCallback here and also session.onLoginError after
            // the branch.
            session.loginCallback?.invoke(error)
        } else if (password.isEmpty()) {
            error = EmptyPasswordError()
            session.loginCallback?.invoke(error)
        } else {
            session.repository.api
                .login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session::onLoginModelLoaded, session::onLoginError)
            // Returning here keeps a request that was actually sent from also reaching
            // onLoginError below.
            return
        }
        session.onLoginError(error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewHolder = ActivityLoginBinding.inflate(layoutInflater)
        // Runs KeyboardVisibilityListener on every global layout pass of the activity root, with a
        // LoginViewCallback bound to this binding.
        ViewUtils
            .getActivityRoot(this)
            .viewTreeObserver
            .addOnGlobalLayoutListener(KeyboardVisibilityListener(this, LoginViewCallback(viewHolder, 0)))

        setContentView(viewHolder.root)

        viewHolder.loginButton.setOnClickListener(
            LoginClickListener(this, 3, viewHolder),
        )
        viewHolder.termsLinkText.setOnClickListener(
            ViewClickListener(this, 0),
        )
        viewHolder.resetPasswordText.setOnClickListener(
            ViewClickListener(this, 1),
        )
        viewHolder.signUpText.setOnClickListener(
            ViewClickListener(this, 2),
        )
        viewHolder.tenantUrlResetText.setOnClickListener(
            ViewClickListener(this, 3),
        )
        viewHolder.passwordInput.setOnEditorActionListener(
            EditorActionHandler(this, viewHolder),
        )

        // The form starts hidden and disabled with no animation until showForm is called.
        hideForm(viewHolder, instant = true)

        viewModel.viewEventLiveData.observe(
            this,
            ObserverWrapper(
                7,
                ViewEventHandler(9, this),
            ),
        )
        viewModel.isLoading.observe(
            this,
            ObserverWrapper(
                7,
                LoginViewCallback(viewHolder, 1),
            ),
        )

        viewModel.onSuccess = LoginResultCallback(this, this, 0)
        viewModel.onError = LoginResultCallback(this, this, 1)

        // The progress bar is shown while the start-up branch below runs.
        viewHolder.progressBar.visibility = View.VISIBLE
        val session = viewModel
        val launchIntent = intent
        session.callback = LoginResultHandler(viewHolder, this, 1)
        // A browsable launch passes its URI string to session.onError and reports OpenDeeplink. A
        // browsable intent without data starts nothing and leaves the progress bar showing.
        if (launchIntent.hasCategory(Intent.CATEGORY_BROWSABLE)) {
            val data = launchIntent.data
            if (data != null) {
                session.onError?.invoke(data.toString())
                session.callback?.invoke(LoginStatus.OpenDeeplink)
            }
        } else {
            val connectivityManager =
                session.application.applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // The minimum app version is requested only on a connected active network. The mapped
            // result goes to VersionCheckHandler instance 3 on success and instance 4 on error.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                session.repository.api
                    .getMinAppVersion()
                    .map(FunctionAdapter(MinVersionCheck(1), 20))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(VersionCheckHandler(session, 3)::invoke, VersionCheckHandler(session, 4)::invoke)
            } else {
                // Without a connected network, the version request is skipped and the session is
                // told so.
                session.onNetworkUnavailable()
            }
        }
    }

    /**
     * Every access goes through viewModelLazy, so Koin resolves the view model on first use rather
     * than at construction.
     */
    val viewModel: LoginSession
        get() = viewModelLazy.value
}
