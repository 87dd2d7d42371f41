/*
 * Completion action for push-token requests. Action 0 runs after the token was sent to the server,
 * and any other action after it was deleted. Both branches log the outcome and then store the
 * token under FCM_TOKEN in the owner's not-decrypted token-store preferences, so they differ only
 * in their log message.
 */
package app.appointments;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import data.PushTokenRegistration;

import de.norvevio.mystaffpilot.R;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class TokenSyncTask implements Action {
    public final int action;
    public final PushTokenRegistration owner;
    public final String token;

    public TokenSyncTask(PushTokenRegistration owner, String token, int action) {
        this.action = action;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                PushTokenRegistration components = owner;
                // A null owner or token throws here, before anything is logged or stored.
                Intrinsics.checkNotNullParameter(components, "this$0");
                String token = this.token;
                Intrinsics.checkNotNullParameter(token, "$token");
                Log.i("FCM", "Firebase token sent to sever successfully");
                // The owner's context opens the preferences.
                Context context = components.context;
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(R.string.preference_not_decrypted_tokenstore);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                SharedPreferences sharedPreferences = context.getSharedPreferences(string, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // apply replaces any earlier FCM_TOKEN value and writes to disk in the background,
                // and mode 0 keeps the file private to the app.
                sharedPreferences.edit().putString("FCM_TOKEN", token).apply();
                break;
            }
            default: {
                PushTokenRegistration components = owner;
                // The same null checks guard this branch, which then writes the same key in the
                // same file.
                Intrinsics.checkNotNullParameter(components, "this$0");
                String token = this.token;
                Intrinsics.checkNotNullParameter(token, "$token");
                Log.i("FCM", "Firebase token successfully deleted");
                Context context2 = components.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                String string2 = context2.getString(R.string.preference_not_decrypted_tokenstore);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences(string2, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                sharedPreferences2.edit().putString("FCM_TOKEN", token).apply();
                break;
            }
        }
    }
}
