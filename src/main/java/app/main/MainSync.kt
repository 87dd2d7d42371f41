/*
 * Adds sync streams and steps to SoldItemsViewModel, SessionStore and TimeChangeReceiver as
 * extension members, backed by the shared subjects in MainSync. syncProfile sets refreshing true
 * when subscribed, then stores the login and publishes it to profiles, where profileUpdates turns
 * it into tab badges. syncTabs sets refreshing back to false when it ends. Run syncProfile before
 * syncTabs so tabUpdates reads true between them.
 */
package app.main

import android.content.Context
import android.net.ConnectivityManager
import app.appointments.ApiClientFactory
import app.appointments.ServerApi
import app.appointments.SessionStore
import app.appointments.SoldItemsViewModel
import app.appointments.TimeChangeReceiver
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.models.NullableWrapper
import de.norvevio.mystaffpilot.models.TabItemIdentifier
import de.norvevio.mystaffpilot.models.api.AppointmentModel
import de.norvevio.mystaffpilot.models.api.LoginModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers

/*
 * The sync of the main screen (MainViewModel's sessionStore and appComponents members), built on
 * the shared SoldItemsViewModel and SessionStore singletons:
 * - syncProfile fetches the login data again (GET login: user, tabs with badges, menu) and stores
 *   it as the login step does; profileUpdates then carries the tab badges;
 * - syncAppointments loads today's appointments (sessionUpdates / appointments);
 * - syncTabs loads what the native tab shows (tracking status and sold items);
 * - tabUpdates is true while a sync runs.
 */

object Disposables {
    fun disposed(): Disposable = Disposable.disposed()
}

/** Process-wide streams of the main screen's sync (the view models above are Koin singletons). */
object MainSync {
    /**
     * A PublishSubject keeps no value, so a subscriber that joins after a login is published waits
     * for the next successful syncProfile.
     */
    val profiles: PublishSubject<LoginModel> = PublishSubject.create()
    /**
     * Starts at false, and a new subscriber receives the latest value at once.
     */
    val refreshing: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /** Events that ask the main screen for a new sync (a push message, for example). */
    val events: PublishSubject<Any> = PublishSubject.create()
}

@Suppress("UNCHECKED_CAST")
val SoldItemsViewModel.appointments: BehaviorSubject<NullableWrapper<AppointmentModel>>
    get() = primaryAppointment as BehaviorSubject<NullableWrapper<AppointmentModel>>

val SoldItemsViewModel.sessionUpdates: Observable<NullableWrapper<AppointmentModel>>
    get() = appointments

val SoldItemsViewModel.profileUpdates: Observable<List<Pair<TabItemIdentifier, String?>>>
    get() = MainSync.profiles.map { login ->
        login.tabItems.mapNotNull { tab ->
            TabItemIdentifier.values().firstOrNull { it.name == tab.identifier }?.let { it to tab.badge }
        }
    }

val SoldItemsViewModel.tabUpdates: Observable<Boolean>
    get() = MainSync.refreshing

fun SoldItemsViewModel.syncProfile(context: Context, isAvailable: Boolean): Completable {
    // Offline, the step completes at once without emitting true. A later syncTabs still emits
    // false.
    if (!isAvailable) {
        return Completable.complete()
    }
    return repository.getLogin()
        .doOnSubscribe { MainSync.refreshing.onNext(true) }
        .doOnSuccess { login ->
            org.koin.java.KoinJavaComponent.get<SessionStore>(SessionStore::class.java).saveSession(login)
            MainSync.profiles.onNext(login)
        }
        .ignoreElement()
        .subscribeOn(Schedulers.io())
}

fun SoldItemsViewModel.syncAppointments(): Completable {
    // Connectivity is read when syncAppointments is called, not when the returned Completable is
    // subscribed.
    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("DEPRECATION")
    val isAvailable = connectivity.activeNetworkInfo?.isConnected == true
    return loadAppointment(context, isAvailable)
}

fun SoldItemsViewModel.syncTabs(isAvailable: Boolean): Completable {
    val soldItems = if (isAvailable) loadSoldItems() else Completable.complete()
    // Tracking status always loads first, and sold items only when online. doFinally emits false
    // on completion, error or disposal.
    return loadTrackingStatus(isAvailable)
        .andThen(soldItems)
        .doFinally { MainSync.refreshing.onNext(false) }
}

/** Today's date (yyyy-MM-dd) each time it changes; the receiver's minute ticks repeat it. */
val TimeChangeReceiver.timeChanges: Observable<String>
    get() = sink.distinctUntilChanged()

val SessionStore.events: Observable<Any>
    get() = MainSync.events

val SessionStore.authService: ServerApi
    get() = ApiClientFactory.createApi(context, context.getString(R.string.base_url))
