package x4;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Objects;

/**
 * Stub: the obfuscated name of RxJava's internal Functions / ObjectHelper; each member hands on to
 * the real library (c = EMPTY_ACTION, d = emptyConsumer(), e = ON_ERROR_MISSING, b = requireNonNull).
 */
public final class a_2 {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Object> d = Functions.emptyConsumer();
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    private a_2() {
    }

    public static <T> T b(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
