package defaults;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stub: an invented name for kotlin.LazyKt.lazy (as A1.b_2.l); hands on to the real library. */
public final class Lazies {
    private Lazies() {
    }

    public static N4.e_2 create(Function0 initializer) {
        return new N4.e_2(LazyKt.lazy(initializer));
    }
}
