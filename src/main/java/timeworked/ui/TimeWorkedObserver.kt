/*
 * Collects the view model's state with a kind-0 AppointmentItemUpdater, so each emitted state
 * redraws the bar through the two bindings, with this fragment supplying resources. The call
 * suspends for as long as the collection runs.
 */
package timeworked.ui

import databinding.FragmentTimeWorkedBinding
import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment

internal suspend fun TimeWorkedFragment.observeTimeWorked(
    targetLayout: FragmentTimeWorkedBinding,
    targetIcon: FragmentTimeWorkedBinding
) {
    viewModel.state.collect(
        AppointmentItemUpdater(
            targetLayout,
            targetIcon,
            this,
            0
        )
    )
}
