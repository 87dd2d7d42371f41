package j5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stub: the obfuscated name of kotlinx-coroutines' Builders; launch(scope, context, block, mask) is
 * launch$default, handing on to the real launch with the default context and start.
 */
public final class Builders {
    private Builders() {
    }

    /**
     * Ignores defaultsMask: only a null context becomes EmptyCoroutineContext and start is always
     * DEFAULT, unlike launch$default, which reads the mask.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaultsMask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
