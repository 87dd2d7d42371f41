/*
 * Gives Kotlin code an alias for the time-worked state, named constants for the three status icon
 * kinds, and a copy extension with default arguments. The extension passes its arguments to
 * TimeWorkedState.copy by position, so their order must match it; neighbouring fields of the same
 * type (the String? and Int? ones) would swap without any error. Example: state.copy(showDuration
 * = false) hands every other field over from the receiver.
 */
package timeworked.ui

/** The time-worked bar's state; the view model names the Java class TimeWorkedState so. */
typealias TrackingUiState = TimeWorkedState

/** The state kinds that pick a branch when the bar is drawn (AppointmentItemUpdater). */
val STATUS_ICON_NEUTRAL: StatusIconKind = StatusIconKind.neutral
val STATUS_ICON_SUCCESS: StatusIconKind = StatusIconKind.success
val STATUS_ICON_WARNING: StatusIconKind = StatusIconKind.warning

/** Kotlin's named-argument copy over TimeWorkedState.copy: every field not named is kept. */
fun TimeWorkedState.copy(
    jobTitle: String? = this.jobTitle,
    checkinState: IconStateBase = this.checkinState,
    statusIcon: Int? = this.statusIcon,
    workingDuration: String? = this.workingDuration,
    showDuration: Boolean = this.showDuration,
    showCheckinButton: Boolean = this.showCheckinButton,
    hideCheckinBar: Boolean = this.hideCheckinBar,
    pauseUrl: String? = this.pauseUrl,
    secondsPausedTotal: Int? = this.secondsPausedTotal,
    pausedSince: String? = this.pausedSince,
    currentPauseTimeInSeconds: Int? = this.currentPauseTimeInSeconds,
    isPauseAvailable: Boolean = this.isPauseAvailable,
): TimeWorkedState = TimeWorkedState.copy(this, jobTitle, checkinState, statusIcon, workingDuration, showDuration,
    showCheckinButton, hideCheckinBar, pauseUrl, secondsPausedTotal, pausedSince, currentPauseTimeInSeconds,
    isPauseAvailable, 0)
