/*
 * A LiveData Observer that unwraps each Event and invokes the callback with its content only on
 * the first read. kind is stored and never read.
 */
package app.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands an Event's content to the callback once; events already handled are skipped. */
public final class EventObserver implements Observer<Event<?>> {
    public final int kind;
    public final Function1 callback;

    public EventObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Event<?> event) {
        // A null event or null content skips the callback. Reading marks the event handled, so a
        // second observer of the same Event receives nothing.
        Object content = event != null ? event.getContentIfNotHandled() : null;
        if (content != null) {
            callback.invoke(content);
        }
    }
}
