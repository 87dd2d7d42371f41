package app.coroutines;

import app.appointments.AppComponents;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stub: the consumer coroutine of androidx.datastore's SimpleActor (a suspend lambda of the
 * library) as the actor copy launches it; its receive loop is library-internal and not copied.
 */
public final class ChannelConsumerLambda implements Function2<Object, Object, Object> {
    public final AppComponents actor;
    public final Continuation completion;

    public ChannelConsumerLambda(AppComponents actor, Continuation completion) {
        this.actor = actor;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Always throws, where the library's lambda runs the actor's receive loop.
        throw new UnsupportedOperationException("androidx.datastore's actor loop is not copied");
    }
}
