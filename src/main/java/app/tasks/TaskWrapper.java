/*
 * Adapts a Kotlin Function1 to RxJava's Consumer. accept passes each value straight to invoke and
 * drops its result, so one function can fill a subscription's value slot or its error slot.
 */
package app.tasks;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value (or error) a subscription delivers on to one Function1. kind only tells the
 * merged call sites apart.
 */
public final class TaskWrapper implements Consumer {
    public final Function1 function;
    public final int kind;

    public TaskWrapper(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        function.invoke(value);
    }
}
