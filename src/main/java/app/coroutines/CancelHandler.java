package app.coroutines;

import j5.f0_2;

import java.util.concurrent.CancellationException;

/**
 * Handles messages left in a closed queue. A FlowUpdate fails its store with the close cause, or
 * with a CancellationException when the queue closed without one. Other messages are dropped.
 */
public final class CancelHandler extends b5.i implements a5.p_2 {

    public static final CancelHandler INSTANCE = new CancelHandler(2);

    @Override
    public final Object h(Object msg, Object cause) {
        ViewState message = (ViewState) msg;
        Throwable th = (Throwable) cause;
        b5.h_2.f(message, "msg");
        if (message instanceof FlowUpdate) {
            FlowUpdate update = (FlowUpdate) message;
            Throwable failure = th == null
                    ? new CancellationException("DataStore scope was cancelled before updateData could complete") : th;
            f0_2 deferred = (j5.n_2) update.store;
            j5.p_2 completion = new j5.p_2(failure, false);
            Object state;
            // Repeats only while the attempt returns j5.y_2.f; any other result ends the loop.
            do {
                state = deferred.Q(deferred.B(), completion);
            } while (state != j5.y_2.d && state != j5.y_2.e && state == j5.y_2.f);
        }
        return N4.l_2.a;
    }

    public CancelHandler(int arity) {
        super(arity);
    }
}
