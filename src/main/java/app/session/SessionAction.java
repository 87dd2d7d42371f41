/*
 * A Callable that, for kind 19 only, reads the stored login JSON from shared preferences, parses
 * it into a LoginModel and returns its session id in a NullableWrapper.
 */
package app.session;

import android.content.Context;

import java.util.concurrent.Callable;

import app.appointments.SessionStore;

import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.api.LoginModel;

import json.JsonConverter;

/**
 * A read of the stored session, selected by kind: 19 gives the stored session id with its expiry
 * (a NullableWrapper of ExpiringValueModel, empty when no login is stored).
 */
public final class SessionAction implements Callable<Object> {
    public final int kind;
    public final SessionStore sessionStore;

    public SessionAction(int kind, SessionStore sessionStore) {
        this.kind = kind;
        this.sessionStore = sessionStore;
    }

    @Override
    public Object call() {
        // Any other kind throws, so every caller must construct this with 19.
        if (kind != 19) {
            throw new IllegalArgumentException("No session action of kind " + kind);
        }
        Context context = sessionStore.context;
        // Both the preference file name and the key come from string resources. A missing key
        // gives null JSON.
        String json = context.getSharedPreferences(context.getString(2131886380), Context.MODE_PRIVATE)
                .getString(context.getString(2131886379), null);
        LoginModel login;
        try {
            // Any exception from parsing, null JSON included, leaves login null, so the result is
            // an empty wrapper rather than an error.
            login = new JsonConverter().parse(LoginModel.class, json);
        } catch (Exception e) {
            login = null;
        }
        return new NullableWrapper<>(login == null ? null : login.getSessionid());
    }
}
