package checkin.photo

import app.coroutines.CheckinLocationHandler
import de.norvevio.mystaffpilot.checkinphoto.CheckinPhotoActivity

class CheckinPhotoLoader(
    private val activity: CheckinPhotoActivity,
) {
    /**
     * Suspends until uiStateFlow completes or the calling coroutine is cancelled.
     */
    suspend fun load() {
        activity.viewModel.value.uiStateFlow
            .collect(CheckinLocationHandler(4, activity))
    }
}
