/*
 * Reacts to events for a TrackingViewModel, choosing the reaction by the case number it was built
 * with. The view model creates a fresh instance for each stream emission or error and passes the
 * emitted value, which each case casts to the type it expects. Most cases write into the view
 * model's mutableState or mutableGeoTrackingState, or advance the pending step queue, and then
 * return Unit. Case 10 instead returns a Single that checkLocationRequirement chains into its
 * request. Error cases log under the view model's class name, and some of them also forward the
 * error to a view callback.
 */
package timeworked.ui

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.models.NullableWrapper
import de.norvevio.mystaffpilot.models.api.AppointmentModel
import de.norvevio.mystaffpilot.models.api.GeoTrackingModel
import de.norvevio.mystaffpilot.models.api.GlobalQuestionOfTheDayModel
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime

/**
 * caseIndex picks the branch of invoke; any number above 12, such as the 13 used for refresh
 * errors, falls through to the logging-only else branch.
 */
class TrackingHandler(val viewModel: TrackingViewModel, val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(input: Any?) : Any? {
    val unit = Unit
    val vm = viewModel

    when (caseIndex) {
      0 ->  {
        val status = input as TrackingStatusModel

        // These two conditions can't both hold, since one needs hasCheckedIn false and the other
        // true. When the user has checked out, or is checked in but pausing, no sequence is
        // queued.
        val showCheckinButton = !status.hasCheckedIn && !status.hasCheckedOut
        val showCheckoutButton = status.hasCheckedIn && !status.hasCheckedOut && !status.isPausing()

        if (showCheckinButton) {
          // Check-in runs in this order: MSU number, question of the day, location, then the
          // check-in itself. Each step must finish before the next one starts.
          vm.pendingActions.p(listOf(vm::checkIfMsuNumberIsRequiredOnCheckin, vm::checkIfQuestionsOfTheDayIsRequiredOnCheckin, vm::checkLocationOnCheckin, vm::triggerCheckIn))
        }

        if (showCheckoutButton) {
          // Check-out runs in this order: confirmation alert, question of the day, then the
          // checkout request.
          vm.pendingActions.p(listOf(vm::triggerCheckOutAlert, vm::checkIfQuestionsOfTheDayIsRequiredOnCheckout, vm::requestCheckout))
        }

        return unit
      }
      1 ->  {
        vm.mutableGeoTrackingState.update { GeoTrackingState.initial }

        return unit
      }
      2 ->  {
        val model = input as GlobalQuestionOfTheDayModel

        val url = model.url
        // With a URL, the current step stays at the head of the queue while the view navigates.
        // Without one, the queue is trimmed so the next step runs.
        if (url != null) {
          vm.onNavigate?.invoke(url)
        } else {
          vm.trimPendingItems()
        }

        return unit
      }
      3 ->  {
        val err = input as Throwable

        val tag = vm.javaClass.simpleName
        Log.e(tag, "Error: ${err.localizedMessage}")
        // The queue isn't advanced here, so the sequence stops at the question step.
        vm.onQuestionOfTheDayError?.invoke(err)

        return unit
      }
      4 ->  {
        val shouldUpdate = input as Boolean

        // Only a true connection-state emission reloads the status. The previous reload is
        // disposed first, so only one runs at a time.
        if (shouldUpdate) {
          val appContext = vm.application.applicationContext
          val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          val info = cm.activeNetworkInfo
          val connectivity = info != null && info.isConnected

          vm.refreshDisposable.dispose()
          vm.refreshDisposable = vm.repository.loadTrackingStatus(connectivity)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeBy(onError = { TrackingHandler(vm, 13).invoke(it) })
        }

        return unit
      }
      5 ->  {
        val err = input as Throwable

        val tag = vm.javaClass.simpleName
        Log.e(tag, "Error: ${err.localizedMessage}")

        return unit
      }
      6 ->  {
        val wrapper = input as NullableWrapper<*>

        // neutral is set by case 8 only for checked in, not checked out and not pausing. So the
        // ticking duration advances only while the user is working.
        if (vm.state.value.checkinState == StatusIconKind.neutral) {
          val status = wrapper.model as TrackingStatusModel?
          val checkinDate = status?.checkinDate
          if (checkinDate != null) {
            vm.mutableState.update { data -> data.copy(workingDuration = vm.formatDuration(checkinDate, (wrapper.model as TrackingStatusModel).totalPausedTime)) }
          }
        }

        return unit
      }
      7 ->  {
        val wrapper = input as NullableWrapper<*>

        // A null appointment clears jobTitle and pauseUrl and makes both hideCheckinBar and
        // isPauseAvailable false.
        vm.mutableState.update { data -> data.copy(
                           jobTitle = (wrapper.model as AppointmentModel?)?.jobTitle,
                           hideCheckinBar = (wrapper.model as AppointmentModel?)?.hideCheckinBar == true,
                           pauseUrl = (wrapper.model as AppointmentModel?)?.pauseUrl,
                           isPauseAvailable = (wrapper.model as AppointmentModel?)?.pauseUrl != null
                        ) }

        return unit
      }
      8 ->  {
        val wrapper = input as NullableWrapper<*>

        val status = wrapper.model as TrackingStatusModel?
        vm.mutableState.update { data ->
          if (status != null) {
            // Pausing is tested first, so a pausing status shows success even though it is also
            // checked in.
            val checkinState = if (status.isPausing()) StatusIconKind.success
                               else if (!status.hasCheckedIn && !status.hasCheckedOut) StatusIconKind.danger
                               else if (!status.hasCheckedOut) StatusIconKind.neutral
                               else StatusIconKind.warning

            val statusIcon = if (status.hasCheckedIn) R.drawable.ic_logout_outline
                             else R.drawable.ic_login_outline

            // workingDuration becomes null when the status has no check-in date.
            val workingSince = status.checkinDate?.let { vm.formatDuration(it, status.totalPausedTime) }

            val showDuration = !status.hasCheckedOut
            val showCheckinButton = !status.hasCheckedOut

            val accumPause = status.totalPausedTime
            val pausedSince = status.pausedTime?.let { vm.timeFormat.format(Date(it.millis)) }
            // This is the whole seconds since the pause began, rounded down; a pause that began
            // 90.5 s ago gives 90.
            val currentPause = status.pausedTime?.let { (DateTime().millis - it.millis).floorDiv(1000L).toInt() }

            data.copy(
                  checkinState = checkinState,
                  statusIcon = statusIcon,
                  workingDuration = workingSince,
                  showDuration = showDuration,
                  showCheckinButton = showCheckinButton,
                  secondsPausedTotal = accumPause,
                  pausedSince = pausedSince,
                  currentPauseTimeInSeconds = currentPause)
          }
          else {
            // A null status model leaves the whole UI state unchanged.
            data
          }
        }

        return unit
      }
      9 ->  {
        val err = input as Throwable

        val tag = vm.javaClass.simpleName
        Log.e(tag, "Error: ${err.localizedMessage}")
        vm.onTrackingError?.invoke(err)

        return unit
      }
      10 ->  {
        val status = input as GeoTrackingModel

        // The returned Single emits the state that GeoTrackingLocationLambda case 0 derives from a
        // location, or success at once when no check is needed.
        if (status.isGeolocationCheckRequired) {
          return vm.locationHelper.locationFlow().map { GeoTrackingLocationLambda(status, 0).invoke(it)!! }
        }
        else {
          return Single.just(GeoTrackingState.success)
        }
      }
      11 ->  {
        val result = input as GeoTrackingResult

        vm.mutableGeoTrackingState.value = result

        return unit
      }
      12 ->  {
        val err = input as Throwable

        // A SecurityException marks geo-tracking unavailable; any other error resets it to
        // initial.
        vm.mutableGeoTrackingState.value =
                   when (err) {
                     is SecurityException -> GeoTrackingState.unavailable
                     else -> GeoTrackingState.initial
                   }

        return unit
      }
      else ->  {
        val err = input as Throwable

        val tag = vm.javaClass.simpleName
        Log.e(tag, "Error: ${err.localizedMessage}")

        return unit
      }
    }
  }
}
