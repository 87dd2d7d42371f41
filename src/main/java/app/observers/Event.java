/*
 * Wraps a value with a handled flag, so getContentIfNotHandled returns it once while peekContent
 * always returns it.
 */
package app.observers;

/** A value that is handled once, however often its LiveData is observed again. */
public final class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /** The content the first time, null after that. */
    public T getContentIfNotHandled() {
        // A null content also yields null on the first read, so callers cannot tell it apart from
        // an event already handled.
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
