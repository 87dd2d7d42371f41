/*
 * Holds the web screen's state and runs its check-in and check-out flows as ordered step lists.
 * refreshCheckInState picks a list from the tracking status and passes it to stateSubject.p. The
 * observer subscribed in init invokes, on the main thread, the first step of each list it
 * receives, and the continuation methods call trimDisposables to pass on a list derived from the
 * current one. Every Rx subscription made here is added to disposeBag so that onCleared can
 * dispose it.
 */
package app.webview

import C4.s_2
import android.app.Application
import android.net.ConnectivityManager
import androidx.lifecycle.F_2
import androidx.lifecycle.ViewModel
import android.content.Intent
import android.net.Uri
import app.lambdas.ActionLambda
import de.norvevio.mystaffpilot.models.MsuDialogInfoModel
import app.appointments.LocationHelper
import com.google.gson.Gson
import app.appointments.SessionStore
import app.appointments.SoldItemsViewModel
import de.norvevio.mystaffpilot.models.NullableWrapper
import de.norvevio.mystaffpilot.models.api.GeoTrackingModel
import de.norvevio.mystaffpilot.models.api.LoginModel
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions

class WebViewModel(
    @JvmField
    val application: Application,
    @JvmField
    val trackingRepository: SessionStore,
    @JvmField
    val authRepository: SoldItemsViewModel,
    @JvmField
    val loginRepository: LocationHelper,
) : ViewModel() {

    /**
     * Of these listeners, onNoConnection and onExternalUrl are called here with ?., so leaving one
     * null just drops that event.
     */
    var onRefresh: (() -> Unit)? = null
    var onTrackingChanged: (() -> Unit)? = null
    var onCheckedIn: (() -> Unit)? = null
    var onCheckedOut: (() -> Unit)? = null
    var onNoConnection: ((String) -> Unit)? = null
    var onLoadError: ((String) -> Unit)? = null
    var onTitleChanged: ((String) -> Unit)? = null
    var onExternalUrl: ((String) -> Unit)? = null
    var onShowSnackbar: ((Throwable) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var onShowDialog: ((Any) -> Unit)? = null
    var onNavigate: ((String) -> Unit)? = null

    @JvmField
    val urlLiveData = F_2<String>()
    val titleLiveData = F_2<String>()
    val loadingLiveData = F_2<Boolean>()
    /**
     * Destination.isMissing reads this on every call, and a null model counts as missing just like
     * a null radius.
     */
    @JvmField
    var trackingModel: GeoTrackingModel? = null
    /**
     * WebViewAction's id 6 adds to this list as well; onCleared disposes each entry before
     * emptying it.
     */
    val disposeBag = ArrayList<io.reactivex.rxjava3.disposables.Disposable>()

    val maxRetries: Int = 4
    /**
     * This must be declared above init, which subscribes to it, because property initializers and
     * init blocks run in textual order; the same holds for disposeBag.
     */
    val stateSubject: L4.b_2<List<() -> Unit>> = L4.b_2()

    var initialTitle: String? = null
    /**
     * Both texts are resolved once at construction. handleUrlLoading gives the first page
     * checkedOutText while no title is known yet, and every other internal page gets
     * checkedInText.
     */
    val checkedInText: String = application.applicationContext.getString(
        2131886121,
    )
    val checkedOutText: String = application.applicationContext.getString(
        2131886141,
    )

    @JvmField
    var lastError: String? = null
    /**
     * Set by the first internal URL that handleUrlLoading accepts, and not reassigned anywhere in
     * this class.
     */
    var baseUrl: String? = null

    // The web screen's own callbacks (WebViewActivity) and those of the check-in steps.
    var onShowMessage: ((String) -> Unit)? = null
    var onStartIntent: ((Intent) -> Unit)? = null
    var onShowLoading: (() -> Unit)? = null
    var onLoadUrl: ((String) -> Unit)? = null
    var onShowOffline: ((Boolean) -> Unit)? = null
    var onOpenFile: ((Uri) -> Unit)? = null
    var onHideLoading: (() -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
    var onShowMsuDialog: ((MsuDialogInfoModel) -> Unit)? = null

    /** The geo check-in results (GeoCheckinObserver 2, 3 and 5), apart from the loading flag. */
    val checkinLiveData = F_2<SealedState>()
    val repository: SoldItemsViewModel get() = authRepository
    /** Where the check-in must take place: missing while no geofence (radius) is known. */
    @JvmField
    val destination = Destination()
    /** Measures the distance between the user and the appointment (the location helper). */
    @JvmField
    val distanceCalculator = loginRepository

    inner class Destination {
        fun isMissing(): Boolean = trackingModel?.radius == null
    }

    override fun onCleared() {
        disposeBag.forEach { it.dispose() }
        disposeBag.clear()
    }

    // The check-in and check-out steps (ActionLambda tags 14 to 19) and the step queue's advance.
    fun checkIfMsuNumberIsRequiredOnCheckin() { ActionLambda(0, this, WebViewModel::class.java, "checkIfMsuNumberIsRequiredOnCheckin", "checkIfMsuNumberIsRequiredOnCheckin()V", 0, 14).invoke() }
    fun checkIfQuestionsOfTheDayIsRequiredOnCheckin() { ActionLambda(0, this, WebViewModel::class.java, "checkIfQuestionsOfTheDayIsRequiredOnCheckin", "checkIfQuestionsOfTheDayIsRequiredOnCheckin()V", 0, 15).invoke() }
    fun triggerCheckIn() { ActionLambda(0, this, WebViewModel::class.java, "triggerCheckIn", "triggerCheckIn()V", 0, 16).invoke() }
    fun triggerCheckOutAlert() { ActionLambda(0, this, WebViewModel::class.java, "triggerCheckOutAlert", "triggerCheckOutAlert()V", 0, 17).invoke() }
    fun checkIfQuestionsOfTheDayIsRequiredOnCheckout() { ActionLambda(0, this, WebViewModel::class.java, "checkIfQuestionsOfTheDayIsRequiredOnCheckout", "checkIfQuestionsOfTheDayIsRequiredOnCheckout()V", 0, 18).invoke() }
    fun requestCheckout() { ActionLambda(0, this, WebViewModel::class.java, "requestCheckout", "requestCheckout()V", 0, 19).invoke() }
    /**
     * Both continuations advance the same way checkIn does, through trimDisposables.
     */
    fun continueWithoutMsuNumber() = trimDisposables()
    fun continueTracking() = trimDisposables()

    /** The location allows the check-in (and the photo, if one was asked for, is taken): the check-in goes on. */
    fun checkIn() = trimDisposables()

    /**
     * The check-in's location step: the appointment's geofence (GeoTrackingLambda), then, where a
     * location check is required, the device's location compared with it (subscribeToTracking).
     */
    fun checkGeolocation() {
        // The fetch is flattened through the Single produced by GeoTrackingLambda, so both the
        // call and the mapping run on io and the outcome arrives on the main thread.
        val single = authRepository.repository.getGeoTracking()
            .flatMap { GeoTrackingLambda(this, false).i(it) as io.reactivex.rxjava3.core.Single<*> }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Every success goes to GeoCheckinObserver 2 first, and only a GeoLocationCheckin outcome
        // also starts subscribeToTracking; errors go to GeoCheckinObserver 3.
        disposeBag.add(single.subscribe({
            GeoCheckinObserver(this, 2).i(it)
            if (it is GeoLocationCheckin) subscribeToTracking()
        }, FunctionAdapter(GeoCheckinObserver(this, 3), 3)))
    }

    /**
     * A stored true makes shouldShowIntro false and this true, while a missing key or a stored
     * false makes this false.
     */
    fun isAnalyticsDisabled(): Boolean = !shouldShowIntro()

    fun updateOptOutValue() {
        ActionLambda(0, this, WebViewModel::class.java, "updateOptOutValue", "updateOptOutValue()V", 0, 20).invoke()
    }

    /**
     * Subscribed once for the model's life, and because the lists are observed on the main thread
     * every step runs on the UI thread; errors reaching the observer go to RxJava's missing-error
     * handler.
     */
    init {
        val obs = stateSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = s_2<List<() -> Unit>>({ steps -> steps.firstOrNull()?.invoke() }, Functions.ON_ERROR_MISSING)
        obs.subscribe(observer)
        disposeBag.add(observer)
    }

    /**
     * Without a connected network, onNoConnection receives the message and nothing else happens; a
     * missing tracking wrapper or model also ends the call quietly.
     */
    fun refreshCheckInState() {
        val ctx = application
        val cm = ctx.getSystemService("connectivity") as ConnectivityManager
        val ni = cm.activeNetworkInfo
        val hasConnection = ni != null && ni.isConnected
        if (!hasConnection) {
            onNoConnection?.invoke(ctx.getString(2131886405))
            return
        }

        val tracking = authRepository.trackingStatus.value as NullableWrapper<*>?
        val status = tracking?.model as TrackingStatusModel?
        if (status == null) return

        // Both flags hinge on hasCheckedIn, so at most one list is passed per call. With in/out
        // false/false the check-in steps are passed, with true/false the check-out steps, and any
        // status with hasCheckedOut true passes neither.
        val canCheckIn = !status.hasCheckedIn && !status.hasCheckedOut
        val canCheckOut = !status.hasCheckedOut && status.hasCheckedIn

        if (canCheckIn) {
            // The steps are in run order, so the checks come before triggerCheckIn.
            stateSubject.p(listOf<() -> Unit>(
                this::checkIfMsuNumberIsRequiredOnCheckin,
                this::checkIfQuestionsOfTheDayIsRequiredOnCheckin,
                this::checkGeolocation,
                this::triggerCheckIn,
            ))
        }
        if (canCheckOut) {
            stateSubject.p(listOf<() -> Unit>(
                this::triggerCheckOutAlert,
                this::checkIfQuestionsOfTheDayIsRequiredOnCheckout,
                this::requestCheckout,
            ))
        }
    }

    fun emitEmptyState() {
        stateSubject.p(emptyList())
    }

    /**
     * Only the first value ever published is kept in initialTitle, but every value is passed to
     * titleLiveData.
     */
    fun publishTitle(value: String) {
        if (initialTitle == null) {
            initialTitle = value
        }
        titleLiveData.k(value)
    }

    fun handleUrlLoading(url: String): Boolean {
        val prefix = application.applicationContext.resources.getString(2131886110)
        val isInternal = url.startsWith(prefix) || url.startsWith("file:///")
        // Links outside the app's own pages are handed to onExternalUrl.
        if (!isInternal) {
            onExternalUrl?.invoke(url)
            return false
        }

        if (baseUrl == null) baseUrl = url
        urlLiveData.k(url)

        // Trailing slashes are ignored, so base 'x/app/' and url 'x/app' both compare as 'x/app'.
        // On the first call initialTitle is null, so the first page gets checkedOutText and
        // publishTitle stores it as initialTitle for later visits.
        val isFirstPage = url.removeSuffix("/") == baseUrl?.removeSuffix("/")
        val title = if (isFirstPage) initialTitle ?: checkedOutText else checkedInText
        publishTitle(title)
        return true
    }

    /**
     * A missing stored string, JSON that Gson can't parse, or a null result failing the non-null
     * cast all end in null. Otherwise the result is 'token ' followed by the session id's value.
     */
    fun getAuthToken(): String? {
        val ctx = application.applicationContext
        val key = ctx.getString(2131886380)
        val prefs = ctx.getString(2131886379)
        val storedJson = ctx.getSharedPreferences(key, 0).getString(prefs, null)

        val login: LoginModel? = try {
            Gson().fromJson(storedJson, LoginModel::class.java) as LoginModel
        } catch (_: Exception) { null }

        return login?.let { "token " + it.sessionid.value }
    }

    fun shouldShowIntro(): Boolean {
        val ctx = application.applicationContext
        val key = ctx.getString(2131886378)
        val prefs = ctx.getString(2131886381)
        val stored = ctx.getSharedPreferences(prefs, 0)
        // Checking contains first turns a missing key into null and then false, so the intro shows
        // until true is stored.
        val hasValue = if (stored.contains(key)) stored.getBoolean(key, false) else null
        return !(hasValue ?: false)
    }

    /**
     * Does nothing when stateSubject.G() returns null or an empty list, so a call after
     * emitEmptyState changes nothing; otherwise the list that O4.h_2.S derives is passed back to
     * stateSubject.p.
     */
    fun trimDisposables() {
        val currentList = stateSubject.G()
        if (currentList.isNullOrEmpty()) return
        val items = stateSubject.G() ?: return
        val trimmed = O4.h_2.S(items)
        stateSubject.p(trimmed)
    }

    fun subscribeToTracking() {
        // Location results go to GeoCheckinObserver 5 and failures to 6, both on the main thread.
        val single = loginRepository.locationFlow().subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val firstConsumer = FunctionAdapter(GeoCheckinObserver(this, 5), 27)
        val secondConsumer = FunctionAdapter(GeoCheckinObserver(this, 6), 28)
        disposeBag.add(single.observeOn(mainThread).subscribe(firstConsumer, secondConsumer))
    }

    fun loadUserData() {
        // Success goes to GeoCheckinObserver 0 and failure to 1, both on the main thread.
        val single = authRepository.repository.getGlobalQuestionOfTheDay().subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val firstConsumer = FunctionAdapter(GeoCheckinObserver(this, 0), 2)
        val secondConsumer = FunctionAdapter(GeoCheckinObserver(this, 1), 3)
        disposeBag.add(single.observeOn(mainThread).subscribe(firstConsumer, secondConsumer))
    }
}
