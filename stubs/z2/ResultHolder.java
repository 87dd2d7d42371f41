package z2;

import kotlin.ResultKt;

/** Stub: the obfuscated name of kotlin's ResultKt as the coroutine code calls it; hands on to the real one. */
public final class ResultHolder {
    private ResultHolder() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
