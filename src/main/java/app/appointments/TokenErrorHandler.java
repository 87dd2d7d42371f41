/*
 * Error callback for push-token requests: action 0 reports that deleting the token failed, and any
 * other action that sending it to the server failed. Both only log a warning tagged with the
 * owner's class name and return Unit, discarding the throwable.
 */
package app.appointments;

import android.util.Log;

import data.PushTokenRegistration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TokenErrorHandler extends Lambda implements Function1 {
    public final int action;
    public final PushTokenRegistration owner;

    public TokenErrorHandler(PushTokenRegistration owner, int action) {
        super(1);
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                Throwable it = (Throwable) obj;
                Log.w(owner.getClass().getSimpleName(), "Firebase token not deleted!");
                return Unit.INSTANCE;
            }
            default: {
                Throwable it2 = (Throwable) obj;
                Log.w(owner.getClass().getSimpleName(), "Firebase token could not be sent to server. Trying again later");
                return Unit.INSTANCE;
            }
        }
    }
}
