/*
 * Keeps the logged-in session. saveSession publishes a LoginModel to the userStore subject, sets
 * the session cookie for the base URL, and stores the model as JSON and the user id in shared
 * preferences. checkLogin asks the server through the API client and passes the answer to
 * LoginResultHandler, which saves the session again or clears the stored user.
 */
package app.appointments;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.api.LoginModel;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStore {
    public final Context context;
    public final ServerApi api;
    /**
     * A BehaviorSubject replays the latest saved login to each new subscriber and stays empty
     * until the first save.
     */
    public final BehaviorSubject<LoginModel> userStore;

    public SessionStore(Context context) {
        this.context = context;
        String string = context.getString(R.string.base_url);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.api = ApiClientFactory.createApi(context, string);
        this.userStore = BehaviorSubject.create();
    }

    public final void saveSession(LoginModel loginModel) {
        Intrinsics.checkNotNullParameter(loginModel, "loginModel");
        this.userStore.onNext(loginModel);
        // The subject is updated before anything else, so a null session id or user, which throws
        // here or below, still leaves the new model published.
        String sessionId = loginModel.getSessionid().getValue();
        Context context = this.context;
        String string = context.getString(R.string.base_url);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        CookieManager.getInstance().setCookie(string, "sessionid=" + sessionId);
        Intrinsics.checkNotNullParameter(context, "context");
        String string2 = context.getString(R.string.preference_tokenstore);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = context.getString(R.string.preference_user);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        SharedPreferences sharedPreferences = context.getSharedPreferences(string2, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        String json = new Gson().toJson(loginModel);
        // The JSON goes to the token-store file and the user id to the separate not-decrypted
        // store. Both writes use apply and complete in the background.
        sharedPreferences.edit().putString(string3, json).apply();
        int id = loginModel.getUser().getId();
        Intrinsics.checkNotNullParameter(context, "context");
        String string4 = context.getString(R.string.preference_user_id);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String string5 = context.getString(R.string.preference_not_decrypted_tokenstore);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        SharedPreferences sharedPreferences2 = context.getSharedPreferences(string5, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
        sharedPreferences2.edit().putInt(string4, id).apply();
    }

    /**
     * Asks the server for the stored session: true after saving it again, false (with the stored
     * user removed) when the server does not know it.
     */
    public final Single<Boolean> checkLogin() {
        // Both callbacks finish the emitter with success, so any failure of getLogin, not only an
        // unknown session, becomes false.
        return Single.create(emitter -> api.getLogin().subscribe(
                new FunctionAdapter(new LoginResultHandler(this, emitter, 0), 30),
                new FunctionAdapter(new LoginResultHandler(this, emitter, 1), 31)));
    }
}
