/*
 * Completion callback for queued ViewState messages. It takes a message and an optional Throwable.
 * When the message is a FlowUpdate, it fails that update's CompletableDeferred; it ignores other
 * messages and returns N4.l_2.a in both cases.
 */
package app.coroutines;

import kotlinx.coroutines.CompletableDeferred;

import java.util.concurrent.CancellationException;

public final class CancelHandler extends b5.i implements a5.p_2 {

    public static final CancelHandler INSTANCE = new CancelHandler(2);

    @Override
    public final Object h(Object msg, Object cause) {
        ViewState message = (ViewState) msg;
        Throwable th = (Throwable) cause;
        b5.h_2.f(message, "msg");
        if (message instanceof FlowUpdate) {
            FlowUpdate update = (FlowUpdate) message;
            // A null cause is swapped for a new CancellationException, so the deferred still
            // completes with a failure.
            Throwable failure = th == null
                    ? new CancellationException("DataStore scope was cancelled before updateData could complete") : th;
            CompletableDeferred deferred = update.store;
            deferred.completeExceptionally(failure);
        }
        return N4.l_2.a;
    }

    public CancelHandler(int arity) {
        super(arity);
    }
}
