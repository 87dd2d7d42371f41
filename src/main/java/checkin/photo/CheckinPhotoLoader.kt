/*
 * Collects the activity view model's UI state flow into a CheckinLocationHandler, tied to the
 * activity lifecycle through start.
 */
package checkin.photo

import app.coroutines.CheckinLocationHandler
import de.norvevio.mystaffpilot.checkinphoto.CheckinPhotoActivity
import androidx.lifecycle.lifecycleScope

class CheckinPhotoLoader(
    private val activity: CheckinPhotoActivity,
) {
    /** Draws each upload state while the screen is started. */
    fun start() {
        activity.lifecycleScope.launchWhenStarted { load() }
    }

    /**
     * Suspends while the flow emits; below started, launchWhenStarted pauses it.
     */
    suspend fun load() {
        activity.viewModel.value.uiStateFlow
            .collect(CheckinLocationHandler(4, activity))
    }
}
