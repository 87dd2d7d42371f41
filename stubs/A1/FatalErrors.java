package A1;

import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Stub: an invented name for RxJava's Exceptions (as A1.b_2.u); throwIfFatal hands on to it.
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
