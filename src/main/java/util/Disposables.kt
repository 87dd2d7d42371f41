/*
 * Calls dispose on each entry, then empties the list for reuse.
 */
package util

import io.reactivex.rxjava3.disposables.Disposable

/** Disposes every subscription of the list and empties it. */
fun MutableList<Disposable>.unsubscribe() {
    forEach { it.dispose() }
    clear()
}
