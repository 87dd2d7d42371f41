package j5;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** Stub: the obfuscated name of kotlinx-coroutines' CoroutineExceptionHandlerKt; h hands on to handleCoroutineException. */
public final class y_2 {
    private y_2() {
    }

    public static void h(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
