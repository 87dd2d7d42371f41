package results;

import kotlin.ResultKt;

/** Stub: another invented name for kotlin's ResultKt (as z2.ResultHolder); throwOnFailure hands on to the real one. */
public final class ResultHolder {
    private ResultHolder() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
