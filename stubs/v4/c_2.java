package v4;

import io.reactivex.rxjava3.functions.Function;

/** Stub: the obfuscated name of RxJava's Function, whose apply was renamed a; apply hands on to a. */
public interface c_2 extends Function<Object, Object> {
    Object a(Object value);

    @Override
    default Object apply(Object value) {
        return a(value);
    }
}
