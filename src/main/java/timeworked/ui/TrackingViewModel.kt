package timeworked.ui

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.ViewModel
import app.appointments.AppPreferences
import app.appointments.LocationHelper
import app.appointments.SoldItemsViewModel
import de.norvevio.mystaffpilot.R
import disposables.DisposeBag
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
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
    val preferences: AppPreferences,
    val locationHelper: LocationHelper) :
    ViewModel() {
  var job: j5.k0_2? = null

  var onMessage: Function1<Any?, kotlin.Unit>? = null
  var onStart: (() -> Unit)? = null
  var onTrackingError: Function1<Any?, kotlin.Unit>? = null
  var onQuestionOfTheDayUrl: Function1<Any?, kotlin.Unit>? = null
  var onQuestionOfTheDayError: Function1<Any?, kotlin.Unit>? = null
  var onWarning: Function1<Any?, kotlin.Unit>? = null
  var onStatus: Function1<Any?, kotlin.Unit>? = null
  var onConfirm: (() -> Unit)? = null
  var onDismiss: (() -> Unit)? = null

  val mutableState = MutableStateFlow(TrackingUiState(null, StatusIconKind.none, null, null, false, false, false, null, 0, null, 0, false))
  val state: StateFlow<TrackingUiState> = mutableState.asStateFlow()
  /**
   * Stays loading until checkLocationRequirement delivers a result or an error.
   */
  val mutableGeoTrackingState = MutableStateFlow<GeoTrackingResult>(GeoTrackingState.loading)
  val geoTrackingState: StateFlow<GeoTrackingResult> = mutableGeoTrackingState.asStateFlow()

  // Formats elapsed milliseconds, so the time zone must not shift the hours
  val durationFormat = SimpleDateFormat("HH'h' mm'm'", Locale.GERMANY).apply {
    timeZone = TimeZone.getTimeZone("UTC")
  }
  /**
   * No zone is set, so clock times use the device's default time zone.
   */
  val timeFormat = SimpleDateFormat("HH:mm", Locale.GERMANY)

  val stepCount: Int = 4
  val disposeBag = ArrayList<Disposable>()

  // Steps still to run for the current check-in or check-out
  val pendingActions = L4.b_2<List<() -> Unit>>()
  var statusDisposable: Disposable = w4.b_2.INSTANCE
  var refreshDisposable: Disposable = w4.b_2.INSTANCE
  var questionDisposable: Disposable = w4.b_2.INSTANCE
  var trackingDisposable: Disposable = w4.b_2.INSTANCE

  /**
   * Releases every subscription so that no callback reaches this model after it is cleared.
   */
  override fun onCleared() {
    statusDisposable.dispose()
    refreshDisposable.dispose()
    questionDisposable.dispose()
    trackingDisposable.dispose()
    DisposeBag.disposeAll(disposeBag)
  }

  fun triggerCheckIn() {
    val context: Context = application
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

    val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected

    if (isConnected) {
      // Drops any earlier status request, so repeated taps leave one subscription.
      statusDisposable.dispose()
      statusDisposable = repository.api.getTrackingStatus().subscribeOn(K4.f_2.b).observeOn(s4.b_2.a())
          .subscribe({ TrackingHandler(this, 0).invoke(it) }, { TrackingHandler(this, 1).invoke(it) })
    }
    else {
      // When offline, only a warning is shown and no request is sent.
      onWarning?.invoke(context.getString(R.string.tracking_time_warning))
    }
  }

  fun triggerCheckOutAlert() {
  }

  fun formatDuration(time: DateTime, pausedSeconds: Int): String {
    // Checked in 2h 30m ago with 600 s paused gives 8 400 000 ms, formatted as "02h 20m". Pauses
    // longer than the elapsed time clamp to "00h 00m".
    val milli = Math.max(0L, DateTime().millis - time.millis - pausedSeconds * 1000)

    return durationFormat.format(Date(milli))
  }

  fun checkIfMsuNumberIsRequiredOnCheckin() {

  }

  fun checkIfQuestionsOfTheDayIsRequiredOnCheckin() {
    questionDisposable.dispose()
    questionDisposable = repository.api.getGlobalQuestionOfTheDay().subscribeOn(K4.f_2.b).observeOn(s4.b_2.a())
        .subscribe({ TrackingHandler(this, 2).invoke(it) }, { TrackingHandler(this, 3).invoke(it) })
  }

  fun checkIfQuestionsOfTheDayIsRequiredOnCheckout() {
    // Check-out asks for the same global question as check-in.
    checkIfQuestionsOfTheDayIsRequiredOnCheckin()
  }

  fun requestCheckout() {
  }

  fun trimPendingItems() {
    if (!pendingActions.G().isNullOrEmpty()) {
      val remainingItems = pendingActions.G()?.let { O4.h_2.S(it) }
      if (remainingItems != null) {
        pendingActions.p(remainingItems)
      }
    }
  }

  fun checkLocationRequirement() {
    // Held in disposeBag and released only in onCleared.
    disposeBag += repository.api.getGeoTracking()
        .flatMap { TrackingHandler(this, 10).invoke(it) as Single<GeoTrackingResult> }
        .subscribeOn(K4.f_2.b)
        .observeOn(s4.b_2.a())
        .subscribe({ TrackingHandler(this, 11).invoke(it) }, { TrackingHandler(this, 12).invoke(it) })
  }

  fun clearPendingItems() {
    // Setting an empty list drops every queued check-in or check-out step.
    pendingActions.p(emptyList())
  }
}
