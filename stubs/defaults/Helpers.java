package defaults;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Stub: an invented name for kotlin.LazyKt as called from the app's Java code; lazyOf hands on to
 * LazyKt.lazy.
 */
public final class Helpers {
    private Helpers() {
    }

    public static Lazy lazyOf(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
