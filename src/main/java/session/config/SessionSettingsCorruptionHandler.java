/*
 * Handles corruption of the settings store. It logs a warning naming the current process and
 * returns a new MutablePreferences in place of the unreadable data. INSTANCE is the shared
 * single-argument handler.
 */
package session.config;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import datastore.CorruptionException;

import functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import preferences.MutablePreferences;

import processes.ProcessNameProvider;

public final class SessionSettingsCorruptionHandler extends Lambda<Object> implements Function1 {
    public static final SessionSettingsCorruptionHandler INSTANCE = new SessionSettingsCorruptionHandler(1);

    public SessionSettingsCorruptionHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        CorruptionException ex = (CorruptionException) obj;
        Intrinsics.checkNotNullParameter(ex, "ex");
        StringBuilder sb = new StringBuilder("CorruptionException in settings DataStore in ");
        int i = Build.VERSION.SDK_INT;
        String processName;
        // API 33 and later use Process.myProcessName, and API 28 to 32 use
        // Application.getProcessName. Older releases, or a null from getProcessName, fall back to
        // ProcessNameProvider, and an empty string is used if that also yields null.
        if (i >= 33) {
            processName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
        } else if (i < 28 || (processName = Application.getProcessName()) == null) {
            processName = ProcessNameProvider.currentProcessName();
            if (processName == null) {
                processName = "";
            }
        }
        Log.w("SessionsSettings", sb.append(processName).append('.').toString(), ex);
        return new MutablePreferences(true);
    }
}
