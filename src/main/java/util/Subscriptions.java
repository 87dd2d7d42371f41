/*
 * Disposes each entry and leaves the list as it is; an entry that isn't a Disposable throws and
 * stops the loop.
 */
package util;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Ends every subscription a view model collected in a list.
 */
public final class Subscriptions {
    private Subscriptions() {
    }

    public static void disposeAll(List subscriptions) {
        for (Object subscription : subscriptions) {
            ((Disposable) subscription).dispose();
        }
    }
}
