package A1;

import io.reactivex.rxjava3.exceptions.Exceptions;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for two shrunk helpers: l = kotlin.LazyKt.lazy, u = RxJava's Exceptions.throwIfFatal. */
public final class b_2 {
    private b_2() {
    }

    public static N4.e_2 l(Function0 initializer) {
        return new N4.e_2(LazyKt.lazy(initializer));
    }

    public static void u(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
