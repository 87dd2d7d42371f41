package channels;

/**
 * Stub: kotlinx-coroutines' Channel as the actor copy sends to it: trySend gives the element's
 * channel result (the library's own trySend is a value-class member Java can't call).
 */
public interface MessageChannel {
    Object trySend(Object element);
}
