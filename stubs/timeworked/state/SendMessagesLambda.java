package timeworked.state;

import app.appointments.AppComponents;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stub: the coroutine in which firebase-sessions' SessionLifecycleClient sends its queued
 * messages (a suspend lambda of the library) as the client copy launches it; sending to the
 * sessions service is library-internal and not copied.
 */
public final class SendMessagesLambda implements Function2<Object, Object, Object> {
    public final AppComponents client;
    public final List messages;
    public final Continuation completion;

    public SendMessagesLambda(AppComponents client, List messages, Continuation completion) {
        this.client = client;
        this.messages = messages;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Always throws; the library sends the queued messages to the sessions service here.
        throw new UnsupportedOperationException("firebase-sessions' message sending is not copied");
    }
}
