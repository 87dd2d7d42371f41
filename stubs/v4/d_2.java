package v4;

import io.reactivex.rxjava3.functions.Consumer;

/** Stub: the obfuscated name of RxJava's Consumer, whose accept was renamed c; accept hands on to c. */
public interface d_2 extends Consumer<Object> {
    void c(Object value);

    @Override
    default void accept(Object value) {
        c(value);
    }
}
