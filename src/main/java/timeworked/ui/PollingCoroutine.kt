package timeworked.ui

import app.coroutines.CheckinLocationHandler
import timer.tickerFlow

/**
 * Each tick from tickerFlow is passed to CheckinLocationHandler with index 3.
 */
suspend fun TrackingViewModel.pollingCoroutine() {
  tickerFlow(1000L, 1000L).collect(CheckinLocationHandler(3, this))
}
