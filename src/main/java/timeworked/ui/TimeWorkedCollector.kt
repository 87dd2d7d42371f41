/*
 * Collects the view model's geoTrackingState, passing each value to a CheckinLocationHandler of
 * kind 2 bound to this fragment.
 */
package timeworked.ui

import app.coroutines.CheckinLocationHandler
import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment

internal suspend fun TimeWorkedFragment.collectLocationStatus() {
    viewModel.geoTrackingState.collect(CheckinLocationHandler(2, this))
}
