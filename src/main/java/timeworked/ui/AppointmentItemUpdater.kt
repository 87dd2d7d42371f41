/*
 * A flow collector whose kind picks one of two jobs. With kind 0, each emitted value is cast to
 * TimeWorkedState and redraws the time-worked bar. In that case primary and secondary are
 * bindings, and source is the fragment that supplies resources, duration formatting and click
 * listeners. With any other kind it acts as a skip-while step: primary is a BooleanRef flag,
 * secondary is the downstream collector and source is the predicate. Once the flag is set, every
 * later value goes straight downstream. The casts in each branch only succeed when the constructor
 * arguments match the kind.
 */
package timeworked.ui

import app.utils.CoreUtils
import extensions.ViewExtensions as ViewUtils
import databinding.FragmentTimeWorkedBinding
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class AppointmentItemUpdater(
    private val primary: Any,
    private val secondary: Any,
    private val source: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> run {
                val state = value as TimeWorkedState
                with(primary as FragmentTimeWorkedBinding) {

                    // A hidden bar ends the update here, so none of the fields below are touched
                    // and they keep their last values until the bar is shown again.
                    if (state.hideCheckinBar) {
                        ViewUtils.hide(timeWorkedLayout)
                        return@with
                    }
                    // An appointment with the bar (after the switch back from one without) shows it again.
                    ViewUtils.show(timeWorkedLayout)

                    timeWorkerItemJobTitle.text = state.jobTitle
                    val secondaryBinding = secondary as FragmentTimeWorkedBinding
                    // A null textRes sets the status text to null; otherwise the fragment formats
                    // the resource.
                    secondaryBinding.appointmentState.text = state.checkinState.textRes?.let { res ->
                        (source as TimeWorkedFragment).formatDuration(res)
                    }
                    val checkinButton = toggleAppointmentStateButton
                    if (state.showCheckinButton) {
                        ViewUtils.show(checkinButton)
                    } else {
                        ViewUtils.hide(checkinButton)
                    }
                    // A null icon keeps whatever image the button already had.
                    state.statusIcon?.let { icon ->
                        checkinButton.setImageResource(icon)
                    }
                    bgItem.text = state.workingDuration
                    val fragment = source as TimeWorkedFragment
                    val iconColor = CoreUtils.getColorCompat(fragment.resources, state.checkinState.colorRes)
                    timeWorkedLayout.setBackgroundColor(iconColor)
                    // The branches below compare checkinState with the STATUS_ICON constants; any
                    // state other than NEUTRAL, SUCCESS or WARNING takes the final branch.
                    val isIdle = (state.checkinState == STATUS_ICON_NEUTRAL)
                    val pausedSeconds = state.secondsPausedTotal
                    val isPauseButtonShown = state.isPauseAvailable
                    val isWorkingDurationShown = state.showDuration
                    // Idle: the status text and pause details are hidden, and the check-in button
                    // is shown even if showCheckinButton hid it above.
                    if (isIdle) {
                        ViewUtils.hide(secondaryBinding.appointmentState)
                        fragment.setWorkDurationVisible(secondaryBinding, isWorkingDurationShown)
                        ViewUtils.hide(pauseIcon)
                        ViewUtils.hide(pauseSinceTitle)
                        ViewUtils.hide(pauseSummaryTitle)
                        ViewUtils.show(checkinButton)
                        if (isPauseButtonShown) {
                            pauseButton.setImageResource(R.drawable.ic_play_red)
                            pauseButton.setBackgroundColor(
                                CoreUtils.getColorCompat(
                                    fragment.resources,
                                    R.color.greenColor
                                )
                            )
                            ViewUtils.show(pauseButton)
                            // Kind 0 ties the green play button to the state as it was at this
                            // update; a later state installs a new listener.
                            pauseButton.setOnClickListener(TimeWorkedItemClickListener(state, fragment, 0))
                            // With no paused total, the pause hint keeps its previous visibility
                            // and text.
                            pausedSeconds?.let { seconds ->
                                val minutes = seconds.floorDiv(60)
                                if (minutes >= 1) {
                                    ViewUtils.show(pauseTitle)
                                } else {
                                    ViewUtils.hide(pauseTitle)
                                }
                                pauseTitle.text = fragment.resources.getString(
                                    R.string.callbreak_for_at_least_minutes,
                                    minutes.toString()
                                )
                            }
                        } else {
                            ViewUtils.hide(pauseButton)
                            ViewUtils.hide(pauseTitle)
                        }
                    } else if (state.checkinState == STATUS_ICON_SUCCESS) {
                        fragment.setWorkDurationVisible(secondaryBinding, isWorkingDurationShown)

                        if (isPauseButtonShown) {
                            ViewUtils.hide(checkinButton)
                            ViewUtils.hide(pauseTitle)
                            ViewUtils.show(pauseIcon)
                            ViewUtils.show(pauseSinceTitle)
                            ViewUtils.show(pauseSummaryTitle)
                            ViewUtils.show(pauseButton)
                            pauseButton.setImageResource(R.drawable.ic_pause_gold)
                            pauseButton.setBackgroundColor(
                                CoreUtils.getColorCompat(
                                    fragment.resources,
                                    R.color.colorGoldText
                                )
                            )
                            // Kind 1 ties the gold pause button to this state, unlike the kind 0
                            // play action in the idle branch.
                            pauseButton.setOnClickListener(TimeWorkedItemClickListener(state, fragment, 1))
                        } else {
                            ViewUtils.hide(pauseTitle)
                            ViewUtils.hide(pauseIcon)
                            ViewUtils.hide(pauseSinceTitle)
                            ViewUtils.hide(pauseSummaryTitle)
                            ViewUtils.hide(pauseButton)
                            ViewUtils.hide(checkinButton)
                        }

                        // Whole minutes of the current pause, rounded down: 150 seconds gives 2.
                        val pausedSince = state.currentPauseTimeInSeconds?.let { seconds ->
                            seconds.floorDiv(60)
                        }
                        pauseSinceTitle.text = fragment.resources.getString(
                            R.string.com_string_paused_at,
                            state.pausedSince,
                            pausedSince.toString()
                        )
                        // Total paused minutes use the same rounding, so 3599 seconds reads as 59.
                        pauseSummaryTitle.text = fragment.resources.getString(
                            R.string.com_string_total_paused_time,
                            pausedSeconds?.floorDiv(60).toString()
                        )
                    } else if (state.checkinState == STATUS_ICON_WARNING) {
                        // Warning leaves only the status text visible. bgItem is hidden here, and
                        // no branch in this collector shows it again.
                        ViewUtils.show(secondaryBinding.appointmentState)
                        ViewUtils.hide(iconTime)
                        ViewUtils.hide(checkinButton)
                        ViewUtils.hide(bgItem)
                        ViewUtils.hide(pauseTitle)
                        ViewUtils.hide(pauseIcon)
                        ViewUtils.hide(pauseSinceTitle)
                        ViewUtils.hide(pauseSummaryTitle)
                        ViewUtils.hide(pauseButton)
                    } else {
                        // Any other state shows the status text, time icon and check-in button,
                        // and hides every pause control.
                        ViewUtils.hide(pauseTitle)
                        ViewUtils.hide(pauseIcon)
                        ViewUtils.hide(pauseSinceTitle)
                        ViewUtils.hide(pauseSummaryTitle)
                        ViewUtils.hide(pauseButton)
                        ViewUtils.show(iconTime)
                        ViewUtils.show(secondaryBinding.appointmentState)
                        ViewUtils.show(checkinButton)
                    }
                }
            }
            else -> {
                // Skips values while the predicate holds, then forwards every value.
                val dispatcher = primary as Ref.BooleanRef
                // Once the flag is set, values bypass the predicate entirely, so it runs only
                // until the first value it rejects.
                if (dispatcher.element) {
                    val collector = secondary as FlowCollector<Any?>
                    collector.emit(value)
                    return
                }
                val predicate = source as suspend (Any?) -> Boolean
                // The predicate is a suspend function, so this emit can suspend here before
                // deciding.
                val shouldSkip = predicate(value)
                if (shouldSkip) {
                    return
                }
                // The flag is set before forwarding. With predicate x < 3 and values 1, 2, 5, 1,
                // only 5 and 1 are emitted.
                dispatcher.element = true
                (secondary as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
