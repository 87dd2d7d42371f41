/*
 * Every value the Rx stream emits goes straight to function; its return value is dropped, and
 * whatever it throws reaches Rx as the consumer's error.
 */
package app.adapters;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Lets a Kotlin Function1 serve as an Rx Consumer; kind only tells the call sites apart. */
public final class ConsumerAdapter implements Consumer<Object> {
    public final Function1 function;
    public final int kind;

    public ConsumerAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        function.invoke(value);
    }
}
