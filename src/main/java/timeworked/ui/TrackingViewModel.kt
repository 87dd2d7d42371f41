/*
 * Holds the tracking screen's state as StateFlows and fills it from repository streams, routing
 * each emission or error through a TrackingHandler case. init subscribes to the step queue,
 * connection state, the current appointment and the tracking status, and launches the
 * once-a-second duration poll. refresh fetches the status, and case 0 then queues a check-in or
 * check-out sequence whose steps run one after another from the head of pendingActions. The view
 * takes part through the nullable callback fields. onCleared disposes every subscription and
 * cancels the poll.
 */
package timeworked.ui

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.ViewModel
import app.appointments.AppointmentRepository
import app.appointments.LocationHelper
import app.appointments.SoldItemsViewModel
import de.norvevio.mystaffpilot.R
import disposables.DisposeBag
import androidx.lifecycle.viewModelScope
import de.norvevio.mystaffpilot.models.AlertModel
import de.norvevio.mystaffpilot.models.MsuDialogInfoModel
import de.norvevio.mystaffpilot.models.NullableWrapper
import de.norvevio.mystaffpilot.models.api.AppointmentModel
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.joda.time.DateTime

class TrackingViewModel(
    val application: Application,
    val repository: SoldItemsViewModel,
    val preferences: AppointmentRepository,
    val locationHelper: LocationHelper) :
    ViewModel() {
  /**
   * This is the polling coroutine from init; onCleared cancels it.
   */
  var job: kotlinx.coroutines.Job? = null

  /**
   * These callbacks are set by the view. When one is unset, the step that calls it does nothing
   * and leaves the queue where it is.
   */
  var onShowMsuDialog: Function1<Any?, kotlin.Unit>? = null
  var onRefresh: (() -> Unit)? = null
  var onTrackingError: Function1<Any?, kotlin.Unit>? = null
  var onNavigate: Function1<Any?, kotlin.Unit>? = null
  var onQuestionOfTheDayError: Function1<Any?, kotlin.Unit>? = null
  var onWarning: Function1<Any?, kotlin.Unit>? = null
  var onShowDialog: Function1<Any?, kotlin.Unit>? = null
  var onCheckOutAlert: (() -> Unit)? = null
  var onDismiss: (() -> Unit)? = null

  /**
   * checkinState starts as none, so the poll doesn't touch workingDuration until a status sets it
   * to neutral.
   */
  val mutableState = MutableStateFlow(TrackingUiState(null, StatusIconKind.none, null, null, false, false, false, null, 0, null, 0, false))
  val state: StateFlow<TrackingUiState> = mutableState.asStateFlow()
  val mutableGeoTrackingState = MutableStateFlow<GeoTrackingResult>(GeoTrackingState.loading)
  val geoTrackingState: StateFlow<GeoTrackingResult> = mutableGeoTrackingState.asStateFlow()

  // Formats elapsed milliseconds, so the time zone must not shift the hours
  val durationFormat = SimpleDateFormat("HH'h' mm'm'", Locale.GERMANY).apply {
    timeZone = TimeZone.getTimeZone("UTC")
  }
  /**
   * timeFormat keeps the device time zone, because it shows the clock time at which a pause began.
   */
  val timeFormat = SimpleDateFormat("HH:mm", Locale.GERMANY)

  val msuNumberLength: Int = 4
  /**
   * The long-lived subscriptions collected here are disposed together in onCleared.
   */
  val disposeBag = ArrayList<Disposable>()

  // Steps still to run for the current check-in or check-out
  val pendingActions = L4.b_2<List<() -> Unit>>()
  /**
   * Each of these holds one request at a time and starts already disposed, so the dispose() before
   * the first reassignment has no effect.
   */
  var statusDisposable: Disposable = Disposable.disposed()
  var refreshDisposable: Disposable = Disposable.disposed()
  var questionDisposable: Disposable = Disposable.disposed()
  var trackingDisposable: Disposable = Disposable.disposed()
  var checkOutJob: Disposable = Disposable.disposed()

  init {
    // Runs the head of the step queue whenever it changes; each step ends by trimming the queue
    // (the next step runs) or clearing it (the sequence stops).
    disposeBag += pendingActions.observeOn(AndroidSchedulers.mainThread()).subscribe { it.firstOrNull()?.invoke() }
    // Connection changes go to case 4, which reloads the status when the emission is true.
    disposeBag += preferences.connectionState.subscribe { TrackingHandler(this, 4).invoke(it) }
    disposeBag += repository.usePrimaryObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe({ TrackingHandler(this, 7).invoke(it) }, { TrackingHandler(this, 5).invoke(it) })
    disposeBag += repository.trackingStatus.observeOn(AndroidSchedulers.mainThread())
        .subscribe({ TrackingHandler(this, 8).invoke(it) }, { TrackingHandler(this, 5).invoke(it) })
    // The coroutine lives in viewModelScope, and onCleared also cancels it explicitly.
    job = viewModelScope.launch { pollingCoroutine() }
  }

  override fun onCleared() {
    statusDisposable.dispose()
    refreshDisposable.dispose()
    questionDisposable.dispose()
    trackingDisposable.dispose()
    checkOutJob.dispose()
    job?.cancel()
    DisposeBag.disposeAll(disposeBag)
  }

  fun refresh() {
    val context: Context = application
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

    val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected

    // When offline, no request is made and the view gets a warning text instead.
    if (isConnected) {
      statusDisposable.dispose()
      statusDisposable = repository.repository.getTrackingStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe({ TrackingHandler(this, 0).invoke(it) }, { TrackingHandler(this, 9).invoke(it) })
    }
    else {
      onWarning?.invoke(context.getString(R.string.tracking_time_warning))
    }
  }

  fun triggerCheckIn() {
    onRefresh?.invoke()
  }

  fun triggerCheckOutAlert() {
    // With no dialog callback, the method returns and the checkout sequence waits.
    val onShowDialog = onShowDialog ?: return
    val context: Context = application
    onShowDialog.invoke(AlertModel(context.getString(R.string.checkout_alert_title), context.getString(R.string.checkout_alert_message),
        context.getString(R.string.ok), context.getString(R.string.cancel)))
  }

  fun formatDuration(time: DateTime, pausedSeconds: Int): String {
    // For example, a check-in 2 h 30 m ago with 600 paused seconds gives 9,000,000 − 600,000 =
    // 8,400,000 ms, shown as "02h 20m". A negative result is raised to 0.
    val milli = Math.max(0L, DateTime().millis - time.millis - pausedSeconds * 1000)

    return durationFormat.format(Date(milli))
  }

  fun checkIfMsuNumberIsRequiredOnCheckin() {
    // A missing current appointment counts as one that needs no MSU number.
    val model = repository.currentAppointment
    if (model == null || model.questionnaires?.needsMsuNumber != true) {
      trimPendingItems()
    } else {
      val context: Context = application
      onShowMsuDialog?.invoke(MsuDialogInfoModel(context.getString(R.string.msu_dialog_title), context.getString(R.string.msu_dialog_message),
          context.getString(R.string.msu_dialog_ok), context.getString(R.string.msu_dialog_cancel), msuNumberLength))
    }
  }

  /**
   * Any earlier question request is disposed before a new one starts. The result goes to case 2,
   * which navigates or advances the queue, and errors go to case 3.
   */
  fun checkIfQuestionsOfTheDayIsRequiredOnCheckin() {
    questionDisposable.dispose()
    questionDisposable = repository.repository.getGlobalQuestionOfTheDay().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe({ TrackingHandler(this, 2).invoke(it) }, { TrackingHandler(this, 3).invoke(it) })
  }

  fun checkIfQuestionsOfTheDayIsRequiredOnCheckout() {
    // Check-out uses the same request and handlers as check-in.
    checkIfQuestionsOfTheDayIsRequiredOnCheckin()
  }

  fun requestCheckout() {
    onDismiss?.invoke()
  }

  fun trimPendingItems() {
    // An empty or null queue is left alone, so trimming after the sequence was cleared starts
    // nothing.
    if (!pendingActions.G().isNullOrEmpty()) {
      val remainingItems = pendingActions.G()?.let { O4.h_2.S(it) }
      if (remainingItems != null) {
        pendingActions.p(remainingItems)
      }
    }
  }

  fun checkLocationRequirement() {
    // The geo-tracking settings are resolved by case 10 into a result. Case 11 stores it, and case
    // 12 maps errors to a state.
    disposeBag += repository.repository.getGeoTracking()
        .flatMap { TrackingHandler(this, 10).invoke(it) as Single<GeoTrackingResult> }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ TrackingHandler(this, 11).invoke(it) }, { TrackingHandler(this, 12).invoke(it) })
  }

  /** Set while the check-in's location step waits for the bar's collector (CheckinLocationHandler 2) to decide. */
  var locationCheckPending = false

  /** The check-in's location step: the location requirement is checked anew, from the current location. */
  fun checkLocationOnCheckin() {
    locationCheckPending = true
    // Resetting to loading first makes the new result a change the StateFlow emits, even when it
    // equals the previous value.
    mutableGeoTrackingState.value = GeoTrackingState.loading
    checkLocationRequirement()
  }

  fun clearPendingItems() {
    // With an empty queue, firstOrNull in the init subscriber finds no step, so the sequence
    // stops.
    pendingActions.p(emptyList())
  }
}
