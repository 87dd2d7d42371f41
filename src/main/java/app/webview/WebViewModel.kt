package app.webview

import C4.s_2
import O4.q
import android.app.Application
import android.net.ConnectivityManager
import androidx.lifecycle.F_2
import androidx.lifecycle.c0_2
import app.appointments.CallbackConsumer
import app.appointments.LocationHelper
import app.appointments.SessionStore
import app.appointments.SoldItemsViewModel
import de.norvevio.mystaffpilot.models.NullableWrapper
import de.norvevio.mystaffpilot.models.api.GeoTrackingModel
import de.norvevio.mystaffpilot.models.api.LoginModel
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel

class WebViewModel(
    val application: Application,
    val trackingRepository: SessionStore,
    val authRepository: SoldItemsViewModel,
    val loginRepository: LocationHelper,
) : c0_2() {

    var onRefresh: (() -> Unit)? = null
    var onTrackingChanged: (() -> Unit)? = null
    var onCheckedIn: (() -> Unit)? = null
    var onCheckedOut: (() -> Unit)? = null
    var onNoConnection: ((String) -> Unit)? = null
    var onLoadError: ((String) -> Unit)? = null
    var onTitleChanged: ((String) -> Unit)? = null
    var onExternalUrl: ((String) -> Unit)? = null
    var onShowSnackbar: ((String) -> Unit)? = null
    var onDismiss: ((String) -> Unit)? = null
    var onShowDialog: ((String) -> Unit)? = null
    var onNavigate: ((String) -> Unit)? = null

    val urlLiveData = F_2<String>()
    val titleLiveData = F_2<String>()
    val loadingLiveData = F_2<Boolean>()
    var trackingModel: GeoTrackingModel? = null
    val disposeBag = ArrayList<Any?>()

    val maxRetries: Int = 4
    val stateSubject: L4.b_2<List<() -> Unit>> = L4.b_2()

    var initialTitle: String? = null
    val checkedInText: String = application.applicationContext.getString(
        2131886121,
    )
    val checkedOutText: String = application.applicationContext.getString(
        2131886141,
    )

    var lastError: String? = null
    var baseUrl: String? = null

    init {
        val obs = stateSubject.D(K4.f_2.b)
            .s(s4.b_2.a())
        val observer = s_2(b3.o_2(18), x4.a_2.e)
        obs.B(observer)
        // The observer is kept in disposeBag together with the other subscriptions.
        disposeBag.add(observer)
    }

    fun refreshCheckInState() {
        val ctx = application
        val cm = ctx.getSystemService("connectivity") as ConnectivityManager
        val ni = cm.activeNetworkInfo
        val hasConnection = ni != null && ni.isConnected
        // Without an active, connected network, only onNoConnection is called and no state is
        // emitted.
        if (!hasConnection) {
            onNoConnection?.invoke(ctx.getString(2131886405))
            return
        }

        val tracking = authRepository.trackingStatus.G() as NullableWrapper?
        val status = tracking?.model as TrackingStatusModel?
        if (status == null) return

        // Check-in requires neither flag set. Check-out requires checked in but not out. At most
        // one branch runs, and none once checked out.
        val canCheckIn = !status.hasCheckedIn && !status.hasCheckedOut
        val canCheckOut = !status.hasCheckedOut && status.hasCheckedIn

        if (canCheckIn) {
            // The steps are in run order, so both checks come before triggerCheckIn.
            stateSubject.p(O4.i.O(arrayOf<() -> Unit>(
                this::checkIfMsuNumberIsRequiredOnCheckin,
                this::checkIfQuestionsOfTheDayIsRequiredOnCheckin,
                this::triggerCheckIn,
            )))
        }
        if (canCheckOut) {
            // The alert and the questions check both come before requestCheckout.
            stateSubject.p(O4.i.O(arrayOf<() -> Unit>(
                this::triggerCheckOutAlert,
                this::checkIfQuestionsOfTheDayIsRequiredOnCheckout,
                this::requestCheckout,
            )))
        }
    }

    fun emitEmptyState() {
        stateSubject.p(q.o)
    }

    fun publishTitle(value: String) {
        // Only the first published title is kept as initialTitle. Later values only go to
        // titleLiveData.
        if (initialTitle == null) {
            initialTitle = value
        }
        titleLiveData.k(value)
    }

    fun handleUrlLoading(url: String): Boolean {
        val prefix = application.applicationContext.resources.getString(2131886110)
        val isInternal = h5.m_2.L(url, prefix, false) || h5.m_2.L(url, "file:///", false)
        // Links outside the app's own pages are handed to onExternalUrl.
        if (!isInternal) {
            onExternalUrl?.invoke(url)
            return false
        }

        // The first internal URL seen becomes baseUrl and is never replaced, so baseUrl is
        // non-null below.
        if (baseUrl == null) baseUrl = url
        urlLiveData.k(url)

        // Both URLs go through the same call with "/" before comparing. The first page shows
        // initialTitle, or checkedOutText when none has been published yet. Every other page shows
        // checkedInText.
        val isFirstPage = h5.e_2.Y(url, "/") == baseUrl?.let { h5.e_2.Y(it, "/") }
        val title = if (isFirstPage) initialTitle ?: checkedOutText else checkedInText
        publishTitle(title)
        return true
    }

    fun getAuthToken(): String? {
        val ctx = application.applicationContext
        val key = ctx.getString(2131886380)
        val prefs = ctx.getString(2131886379)
        val storedJson = ctx.getSharedPreferences(key, 0).getString(prefs, null)

        // A missing or unparsable stored login, including a null result failing the cast, yields
        // null instead of throwing.
        val login: LoginModel? = try {
            f3.m_2().b(LoginModel::class.java, storedJson) as LoginModel
        } catch (_: Exception) { null }

        // The token is built from the "token " prefix and the session id.
        return login?.let { o5.f_2.g("token ", it.sessionid.value) }
    }

    fun shouldShowIntro(): Boolean {
        val ctx = application.applicationContext
        val key = ctx.getString(2131886378)
        val prefs = ctx.getString(2131886381)
        val stored = ctx.getSharedPreferences(prefs, 0)
        // The intro shows when the flag is absent or false. Only a stored true suppresses it.
        val hasValue = if (stored.contains(key)) stored.getBoolean(key, false) else null
        return !(hasValue ?: false)
    }

    fun trimDisposables() {
        val currentList = stateSubject.G()
        // When the list is unset or empty, there is nothing to trim and nothing is emitted.
        if (currentList.isNullOrEmpty()) return
        val items = stateSubject.G() ?: return
        val trimmed = O4.h_2.S(items)
        stateSubject.p(trimmed)
    }

    fun subscribeToTracking() {
        val single: r4.k_2 = loginRepository.locationFlow().c(K4.f_2.b)
        val mainThread: s4.d_2 = s4.b_2.a()
        val firstConsumer = CallbackConsumer(GeoCheckinObserver(this, 5), 27)
        val secondConsumer = CallbackConsumer(GeoCheckinObserver(this, 6), 28)
        val observer = A4.a_2(firstConsumer, 4, secondConsumer)
        // Errors are handled the same way as in WebViewAction. A NullPointerException is rethrown,
        // and anything else is reported and wrapped with its cause.
        try {
            single.a(D4.d_2(observer, mainThread))
        } catch (ex: NullPointerException) {
            throw ex
        } catch (ex: Throwable) {
            A1.b_2.u(ex)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(ex)
            throw npe
        }
        // The observer is only added once subscribing has not thrown.
        disposeBag.add(observer)
    }

    fun loadUserData() {
        val single: r4.k_2 = authRepository.service.loadAppointmentContainer().c(K4.f_2.b)
        val mainThread: s4.d_2 = s4.b_2.a()
        val firstConsumer = ObserverConsumer(GeoCheckinObserver(this, 0), 2)
        val secondConsumer = ObserverConsumer(GeoCheckinObserver(this, 1), 3)
        val observer = A4.a_2(firstConsumer, 4, secondConsumer)
        try {
            single.a(D4.d_2(observer, mainThread))
        } catch (ex: NullPointerException) {
            throw ex
        } catch (ex: Throwable) {
            A1.b_2.u(ex)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(ex)
            throw npe
        }
    }
}
