/*
 * dispatch suspends its caller's coroutine while states arrive, and the fun interface lets a
 * Kotlin lambda serve as the dispatcher.
 */
package timeworked.state

import kotlinx.coroutines.flow.FlowCollector

/**
 * A screen that receives check-in states from a dispatcher (collectCheckinState); each state is
 * handed to onCheckinState.
 */
interface StateOwner {
    val dispatcher: StateDispatcher

    fun onCheckinState(state: Any?)
}

/** Source of check-in states: dispatch hands each one to the collector until it ends. */
fun interface StateDispatcher {
    suspend fun dispatch(collector: FlowCollector<Any?>)
}
