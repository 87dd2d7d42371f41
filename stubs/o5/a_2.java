package o5;

import N4.b_2;

/**
 * Stub: the obfuscated name of kotlinx-coroutines' internal OnUndeliveredElementKt: a calls the
 * handler on the element; a failure becomes (or is added, suppressed, to) the undelivered-element
 * exception that it returns.
 */
public final class a_2 {
    private a_2() {
    }

    public static b_2 a(a5.l_2 onUndeliveredElement, Object element, b_2 undelivered) {
        try {
            onUndeliveredElement.i(element);
        } catch (Throwable failure) {
            if (undelivered == null || undelivered.getCause() == failure) {
                return new b_2("Exception in undelivered element handler for " + element, failure);
            }
            undelivered.addSuppressed(failure);
        }
        return undelivered;
    }
}
