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

/**
 * Login result callback. Action 0 receives a LoginModel on success; any other value receives the
 * Throwable on failure.
 */
public final class LoginResultHandler extends Lambda implements Function1 {
    public final int action;
    public final SessionStore session;
    public final SingleEmitter callback;

    public LoginResultHandler(SessionStore sessionStore, SingleEmitter source, int i) {
        super(1);
        this.action = i;
        this.session = sessionStore;
        this.callback = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                LoginModel loginModel = (LoginModel) obj;
                // A null model throws here, before anything is saved or emitted.
                Intrinsics.checkNotNull(loginModel);
                this.session.saveSession(loginModel);
                this.callback.onSuccess(Boolean.TRUE);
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
                // Removes the user JSON that saveSession writes to the same file and key, then
                // reports false. A failed login therefore leaves no stored user behind.
                sharedPreferences.edit().remove(string2).apply();
                this.callback.onSuccess(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
