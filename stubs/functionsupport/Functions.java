package functionsupport;

import actions.EmptyAction;
import callbacks.EmptyCallback;

/** Stub: an invented name for RxJava's internal Functions; the members hand on to the real empty ones. */
public final class Functions {
    public static final EmptyCallback EMPTY_CONSUMER = value -> io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer().accept(value);
    public static final EmptyAction EMPTY_ACTION = () -> io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION.run();

    private Functions() {
    }
}
