/*
 * Handles the two outcomes of the login request, chosen by action. Action 0 receives the
 * LoginModel, saves it through the SessionStore and completes the emitter with true. Any other
 * action receives the error, logs it, removes the stored user entry from the token-store
 * preferences and completes with false, so the emitter never gets an error from here.
 */
package app.appointments;

import android.content.Context;
import android.content.SharedPreferences;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.api.LoginModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.SingleEmitter;

import android.util.Log;

public final class LoginResultHandler extends Lambda implements Function1 {
    public final int action;
    public final SessionStore session;
    public final SingleEmitter emitter;

    public LoginResultHandler(SessionStore sessionStore, SingleEmitter emitter, int action) {
        super(1);
        this.action = action;
        this.session = sessionStore;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                LoginModel loginModel = (LoginModel) obj;
                // A null model throws here, before anything is saved or emitted.
                Intrinsics.checkNotNull(loginModel);
                this.session.saveSession(loginModel);
                this.emitter.onSuccess(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) obj;
                SessionStore sessionStore = this.session;
                Log.e(sessionStore.getClass().getSimpleName(), "Error: " + error.getLocalizedMessage());
                Context context = sessionStore.context;
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(R.string.preference_tokenstore);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = context.getString(R.string.preference_user);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                SharedPreferences sharedPreferences = context.getSharedPreferences(string, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // Only the user key is removed, and apply writes in the background, so the removal
                // may not be on disk yet when false is emitted.
                sharedPreferences.edit().remove(string2).apply();
                this.emitter.onSuccess(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
