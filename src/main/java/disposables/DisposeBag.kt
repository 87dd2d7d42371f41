/*
 * Ends all of a view model's Rx subscriptions in one call.
 */
package disposables

import io.reactivex.rxjava3.disposables.Disposable

/** Disposes every subscription a view model keeps in its bag and empties the bag. */
object DisposeBag {
    @JvmStatic
    fun disposeAll(bag: MutableList<out Any?>) {
        // Entries that are not Disposable are skipped; clear runs last, so a reused bag starts
        // empty.
        bag.forEach { (it as? Disposable)?.dispose() }
        bag.clear()
    }
}
