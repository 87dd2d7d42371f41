/*
 * Holds the main screen's state: it builds the tab list from cached login data, publishes title,
 * tab, loading and error state through observable fields, and runs the profile, appointment and
 * tab syncs. Tab selection flows through tabIndexRelay: interceptUrl pushes an index, the relay
 * maps it to a TabItemModel, and selectTab picks the online or offline listener for it. Logout
 * runs logout, which wraps logoutListener, and then clearListener, which unregisters the push
 * token before the server logout. onCleared releases the subscriptions and disposables built here
 * and unregisters both receivers.
 */
package app.main

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay3.BehaviorRelay

import app.appointments.SoldItemsViewModel
import data.PushTokenRegistration
import app.appointments.SessionStore
import app.appointments.TimeChangeReceiver

import de.norvevio.mystaffpilot.models.NullableWrapper
import de.norvevio.mystaffpilot.models.TabItemIdentifier
import de.norvevio.mystaffpilot.models.api.AppointmentModel
import de.norvevio.mystaffpilot.models.api.FirebaseRegistrationModel
import de.norvevio.mystaffpilot.models.api.LoginModel
import de.norvevio.mystaffpilot.models.api.TabItemModel

import common.ForegroundObserver
import app.lambdas.ActionLambda

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.F_2
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import json.JsonConverter

import receiver.EventReceiver

import tracking.trackUserWithHandy
import tracking.trackUserWithRemoteConfig

import util.unsubscribe

/**
 * The parameter named sessionStore is the SoldItemsViewModel that supplies the session, profile,
 * tab and appointment streams and the sync calls; appComponents supplies events, a context and the
 * auth service.
 */
class MainViewModel(
    @JvmField
    val application: Application,
    @JvmField
    val appComponents: SessionStore,
    timeChangeReceiver: TimeChangeReceiver,
    private val sessionStore: SoldItemsViewModel
) : ViewModel() {

    @JvmField
    var pendingNavigation: ((String) -> Unit)? = null
    /**
     * Invoked by clearListener when the device is online but a server logout is still running in
     * networkDisposable.
     */
    @JvmField
    var offlineHandler: (() -> Unit)? = null
    /**
     * Called by selectTab for the online view; offlineTabListener is called for the offline view,
     * also directly from offlineTabSelected.
     */
    var onlineTabListener: ((TabItemModel) -> Unit)? = null
    var offlineTabListener: ((TabItemModel) -> Unit)? = null
    var errorListener: ((String) -> Unit)? = null
    /**
     * Receives null after a successful server logout and the error otherwise; logout swaps in a
     * wrapper for the duration of one logout.
     */
    var logoutListener: ((Throwable?) -> Unit)? = null
    var tabsLoaded = false

    @JvmField
    val loadingState = F_2<String?>()
    @JvmField
    val errorLiveData = MutableLiveData<Throwable?>()
    @JvmField
    val refreshingLiveData = F_2<Boolean?>()
    @JvmField
    val tabSelectedLiveData = F_2<Int>()
    val stateLiveData = MutableLiveData<Any?>()
    @JvmField
    val offlineLiveData = F_2<Int>()
    val urlLiveData = MutableLiveData<String?>()
    val titleLiveData = MutableLiveData<String?>()
    @JvmField
    val tabStatesLiveData = F_2<Map<Int, String?>>()
    /**
     * A BehaviorRelay replays its latest index, so both relay subscriptions built in init see the
     * current index.
     */
    val tabIndexRelay: BehaviorRelay<Int> = BehaviorRelay.create()

    /** True while a sync runs (the toolbar subtitle shows it). */
    val loadingLiveData = MutableLiveData<Boolean>()
    /** The colour of the subtitle's appointment count (TabsViewModelLambda mode 5). */
    @JvmField
    val subtitleColorLiveData = F_2<Int?>()
    @JvmField
    var versionCheckDisposable: Disposable = Disposables.disposed()

    val config: Application get() = application
    val context: Context get() = application.applicationContext
    val repository: SoldItemsViewModel get() = sessionStore
    val tabs: List<TabItemModel> get() = tabItems
    val selectedTabIndex: F_2<Int> get() = offlineLiveData
    /** The tab shown now, or null before the first selection. */
    val selectedItem: TabItemModel? get() = offlineLiveData.value?.let { tabItems.getOrNull(it) }

    /**
     * One receiver instance is registered for both actions, so either broadcast runs the same
     * listener, and a single unregisterReceiver call in onCleared removes both filters.
     */
    val authErrorReceiver: EventReceiver = EventReceiver().also { receiver ->
        val context = application.applicationContext
        // From API 33 on, dynamically registered receivers need an export flag
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(
                receiver,
                IntentFilter("de.norvevio.mystaffpilot.AuthError"),
                Context.RECEIVER_NOT_EXPORTED
            )
            context.registerReceiver(
                receiver,
                IntentFilter("de.norvevio.mystaffpilot.ShouldTriggerLogout"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(receiver, IntentFilter("de.norvevio.mystaffpilot.AuthError"))
            context.registerReceiver(receiver, IntentFilter("de.norvevio.mystaffpilot.ShouldTriggerLogout"))
        }
    }
    /**
     * Unregistered in onCleared together with authErrorReceiver.
     */
    val logoutReceiver: EventReceiver = EventReceiver(application.applicationContext)

    val subscriptions: MutableList<Disposable> = mutableListOf()
    /**
     * Each disposable starts out disposed, so the dispose calls in onCleared do nothing before
     * first use, and clearListener's isDisposed check passes on the first logout.
     */
    var networkDisposable: Disposable = Disposables.disposed()
    @JvmField
    var pushDisposable: Disposable = Disposables.disposed()
    var logoutDisposable: Disposable = Disposables.disposed()
    var tabsDisposable: Disposable = Disposables.disposed()

    /**
     * Fixed at construction; every index in tabIndexRelay refers to this list.
     */
    @JvmField
    val tabItems: List<TabItemModel>

    init {
        // An auth error, like a logout request, runs the logout.
        authErrorReceiver.listener = { logout() }
        // A broadcast to this receiver reruns the sync rather than logging out.
        logoutReceiver.listener = { handleForegroundAction() }

        // Tab items come from the login data cached in the preferences
        val context = application.applicationContext
        val preferences = context.getSharedPreferences(context.getString(2131886380), Context.MODE_PRIVATE)
        val loginJson = preferences.getString(context.getString(2131886379), null)
        // If parsing throws, the catch yields null, so a corrupt cached login leaves tabItems
        // empty and interceptUrl then never matches.
        val loginModel: LoginModel? = try {
            JsonConverter().parse(LoginModel::class.java, loginJson)
        } catch (e: Exception) {
            null
        }
        tabItems = loginModel?.tabItems ?: emptyList()

        // Each ForegroundObserver receives an ActionLambda that names a method of this class by
        // name and JVM signature.
        ForegroundObserver(ActionLambda(0, this, MainViewModel::class.java, "handleForegroundAction", "handleForegroundAction()V", 0, 21))
        // On every start, the version check (it may force a logout) and, when online, the current
        // tab is shown again (online or offline view).
        ForegroundObserver(ActionLambda(0, this, MainViewModel::class.java, "checkVersion", "checkVersion()V", 0, 12))
        ForegroundObserver(ActionLambda(0, this, MainViewModel::class.java, "reselectTab", "reselectTab()V", 0, 11))
        // postValue sets the empty map asynchronously on the main thread, so the value is not yet
        // set when init returns.
        tabStatesLiveData.postValue(HashMap())

        // withLatestFrom drops any time change that arrives before sessionUpdates has emitted
        // once.
        subscriptions.add(
            timeChangeReceiver.timeChanges
                .withLatestFrom(sessionStore.sessionUpdates)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { TabsViewModelLambda(this, 4).invoke(it) }
        )

        subscriptions.add(
            sessionStore.profileUpdates
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != null }
                .subscribe { TabsViewModelLambda(this, 6).invoke(it) }
        )

        // Any non-null event from appComponents reruns the full sync.
        subscriptions.add(
            appComponents.events
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != null }
                .subscribe { handleForegroundAction() }
        )

        // observeOn is required here because assigning value on a MutableLiveData is allowed only
        // on the main thread.
        subscriptions.add(
            sessionStore.tabUpdates
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { refreshingLiveData.value = it }
        )

        // No scheduler here, so the selected index is published on the thread that calls accept
        // (the main thread).
        subscriptions.add(
            tabIndexRelay.subscribe { index -> TabsViewModelLambda(this, 0).invoke(index) }
        )

        // Every index pushed into tabIndexRelay must be a valid position in tabItems.
        val selectedTab = tabIndexRelay.map { index -> tabItems[index] }
        subscriptions.add(
            selectedTab
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { selectTab(it) }
        )

        // combineLatest waits for both a session and a selected tab. Only while the appointment
        // tab is selected does the appointment count go to the subtitle and the badge.
        subscriptions.add(
            Observables.combineLatest(
                sessionStore.sessionUpdates,
                selectedTab.map { it.tabItemIdentifier }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.second == TabItemIdentifier.appointment }
                .subscribe { TabsViewModelLambda(this, 5).invoke(appointmentCount(it.first)) }
        )
    }

    /**
     * Rx subscriptions are released first, so no stream can react after the receivers are
     * unregistered.
     */
    override fun onCleared() {
        subscriptions.unsubscribe()
        application.applicationContext.unregisterReceiver(authErrorReceiver)
        application.applicationContext.unregisterReceiver(logoutReceiver)
        versionCheckDisposable.dispose()
        networkDisposable.dispose()
        pushDisposable.dispose()
        logoutDisposable.dispose()
        tabsDisposable.dispose()
    }

    fun shouldInterceptUrl(url: String): Boolean = interceptUrl(url)

    /** A tap on the bottom item of the tab at index: the tab opens at its start page. */
    fun webViewTabSelected(index: Int) {
        // An out-of-range index is ignored. Otherwise interceptUrl selects the first tab that
        // matches the URL, which may be an earlier tab whose canIntercept accepts it.
        tabItems.getOrNull(index)?.let { interceptUrl(it.defaultUrl) }
    }

    fun offlineTabSelected(tab: TabItemModel) {
        offlineTabListener?.invoke(tab)
    }

    fun onTabSelected(tab: TabItemModel) = selectTab(tab)

    fun refreshConnection() = handleForegroundAction()

    /**
     * Logout: the cleanup of clearListener (tracking cache, push token, server logout when
     * online). The stored login and the session cookie are removed once the server has answered
     * (its requests still carry the session); offline there is no answer to wait for, so that
     * happens at once.
     */
    fun logout() {
        // Keeps the caller's listener and installs a wrapper that clears the stored login and
        // cookies, restores the original listener and forwards the error to it.
        val context = application.applicationContext
        val onLoggedOut = logoutListener
        logoutListener = { error ->
            context.getSharedPreferences(context.getString(2131886380), Context.MODE_PRIVATE).edit()
                .remove(context.getString(2131886379)).apply()
            CookieManager.getInstance().removeAllCookies(ResultIgnoringCallback())
            logoutListener = onLoggedOut
            onLoggedOut?.invoke(error)
        }
        // Online, clearListener starts the server logout, whose result calls the wrapper; offline
        // it starts nothing, so the wrapper runs at once below with a null error.
        clearListener()
        if (!context.isNetworkAvailable()) {
            logoutListener?.invoke(null)
        }
    }

    /** Number of today's appointments (primary and secondary) for the subtitle. */
    private fun appointmentCount(primary: NullableWrapper<AppointmentModel>): Int =
        (if (primary.model != null) 1 else 0) + (if ((sessionStore.secondaryAppointment.value as NullableWrapper<*>?)?.model != null) 1 else 0)

    /**
     * Matches when the URL equals a tab's defaultUrl with any trailing slash ignored (so "a/b/"
     * matches "a/b") or when the tab can intercept it. Only the first match counts, and
     * urlLiveData is set before the index goes into the relay. An empty tab list returns false.
     */
    fun interceptUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        var intercepted = false
        val clean = url.removeSuffix("/")
        for ((ii, item) in tabItems.withIndex()) {
            if (item.defaultUrl.removeSuffix("/") != clean && !item.canIntercept(uri)) {
                continue
            }
            intercepted = true
            urlLiveData.value = url
            tabIndexRelay.accept(ii)
            break
        }
        return intercepted
    }

    fun handleForegroundAction() {
        val isAvailable: Boolean = application.applicationContext.isNetworkAvailable()

        // Disposing first cancels any sync still running, so only one chain writes the loading and
        // error state.
        pushDisposable.dispose()
        loadingLiveData.value = true
        // The three syncs run one after another: profile, then appointments, then tabs.
        // loadingLiveData turns false only on success; after an error it stays true and
        // errorLiveData holds the error.
        pushDisposable = sessionStore.syncProfile(application.applicationContext, isAvailable)
            .andThen(sessionStore.syncAppointments())
            .andThen(sessionStore.syncTabs(isAvailable))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadingLiveData.value = false },
                { errorLiveData.value = it }
            )
    }

    fun clearListener() {
        // Detaching both listeners first keeps further broadcasts from starting another logout or
        // sync while this one runs.
        authErrorReceiver.listener = null
        logoutReceiver.listener = null
        val prefs = application.applicationContext.getSharedPreferences(
            application.applicationContext.getString(2131886387),
            Context.MODE_PRIVATE
        )
        prefs.edit()
            .remove(application.applicationContext.getString(2131886388)).apply()

        // Both tracking calls receive null, clearing the user for each.
        application.applicationContext.trackUserWithRemoteConfig(null)
        application.applicationContext.trackUserWithHandy(null)

        // Unregister the stored push token at the backend, if there is one
        val componentsContext = appComponents.context
        val pushPreferences = componentsContext.getSharedPreferences(
            componentsContext.getString(2131886381),
            Context.MODE_PRIVATE
        )
        val firebaseToken = pushPreferences.getString("FCM_TOKEN", null)
        // The server logout below waits for the unregister, which needs the session that the
        // logout ends (Retrofit's calls run asynchronously, so a shared thread does not order them).
        var unregistered = Completable.complete()
        if (null != firebaseToken) {
            val registration = PushTokenRegistration(componentsContext)
            registration.disposable.dispose()
            // onErrorComplete lets a failed unregister still count as finished, so the logout goes
            // on. cache makes the delete request run once although it is subscribed here and again
            // in the server logout chain.
            unregistered = registration.api
                .deleteDeviceRegistration(FirebaseRegistrationModel(firebaseToken))
                .onErrorComplete()
                .cache()
            // This subscription starts the unregister even when the device is offline and no
            // server logout follows.
            registration.disposable = unregistered
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    {}
                )
        }

        val isAvailable: Boolean = application.applicationContext.isNetworkAvailable()
        if (isAvailable) {
            // A new server logout starts only when none is running; otherwise offlineHandler runs,
            // and the wrapper that logout installed stays in logoutListener.
            if (networkDisposable.isDisposed) {
                networkDisposable = unregistered.andThen(appComponents.authService.logout()).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { logoutListener?.invoke(null) },
                        { logoutListener?.invoke(it) }
                    )
            } else {
                offlineHandler?.invoke()
            }
        }
    }

    fun selectTab(tab: TabItemModel?) {
        if (null == tab) {
            return
        }
        // The title updates for every non-null tab, whether it ends up in the online or the
        // offline view.
        titleLiveData.value = tab.title
        // The appointment count in the subtitle belongs to the appointment tab only.
        if (TabItemIdentifier.appointment != tab.tabItemIdentifier) {
            loadingState.value = null
        }
        val isAvailable: Boolean = application.applicationContext.isNetworkAvailable()
        // The online view is chosen when there is a network or the tab cannot show offline info.
        // Offline with canShowOfflineInfo true gives the offline view; offline with it false still
        // gives the online view.
        if (isAvailable || !tab.canShowOfflineInfo) {
            onlineTabListener?.invoke(tab)
            if (TabItemIdentifier.appointment == tab.tabItemIdentifier) {
                val appointmentWrapper: NullableWrapper<AppointmentModel>? = sessionStore.appointments.value
                // Selecting the appointment tab with no cached appointment starts a sync to fetch
                // one.
                if (null == appointmentWrapper?.model) {
                    handleForegroundAction()
                }
            }
        } else {
            offlineTabListener?.invoke(tab)
        }
    }
}

/**
 * Returns true only when an active network exists and reports itself connected; no active network
 * gives false.
 */
private fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}
