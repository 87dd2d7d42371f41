package session.config;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import functions.Function1;

import jvmsupport.Intrinsics;
import jvmsupport.LambdaBase;

import androidx.datastore.preferences.core.PreferencesFactory;

import com.google.android.gms.common.util.ProcessUtils;

/**
 * Handles a corrupted settings store by logging a warning that names the current process. It
 * returns new empty preferences as the replacement value.
 */
public final class SessionSettingsCorruptionHandler extends LambdaBase implements Function1 {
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
        // API 33+ asks Process. On API 28–32, Application.getProcessName is tried first. Below 28,
        // or when that returns null, ProcessUtils is used.
        if (i >= 33) {
            processName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
        } else if (i < 28 || (processName = Application.getProcessName()) == null) {
            processName = ProcessUtils.getMyProcessName();
            if (processName == null) {
                // A null name is replaced so that the log message can still be built.
                processName = "";
            }
        }
        Log.w("SessionsSettings", sb.append(processName).append('.').toString(), ex);
        return PreferencesFactory.createEmpty();
    }
}
