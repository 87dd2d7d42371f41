/*
 * Builds a cold flow, so each collector runs its own timer.
 */
package timer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Emits Unit after initialDelay and then every period milliseconds, until the collector is cancelled. */
fun tickerFlow(period: Long, initialDelay: Long = 0L): Flow<Unit> = flow {
    delay(initialDelay)
    // The loop ends only by cancellation, at a delay or an emit. The period starts after each emit
    // returns, so a slow collector stretches the interval.
    while (true) {
        emit(Unit)
        delay(period)
    }
}
