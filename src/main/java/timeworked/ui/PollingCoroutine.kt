package timeworked.ui

import app.coroutines.CheckinLocationHandler
import timer.tickerFlow

/**
 * Each tick from tickerFlow reformats the working duration (TrackingHandler 6).
 */
suspend fun TrackingViewModel.pollingCoroutine() {
  tickerFlow(1000L, 1000L).collect { TrackingHandler(this, 6).invoke(repository.trackingStatus.value) }
}
