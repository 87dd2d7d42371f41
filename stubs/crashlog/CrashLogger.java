package crashlog;

import android.util.Log;

/**
 * Stub: Crashlytics' internal Logger as the copies call it: messages go to the platform log under
 * the "FirebaseCrashlytics" tag when that level is loggable.
 */
public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();
    private static final String TAG = "FirebaseCrashlytics";

    private CrashLogger() {
    }

    public void verbose(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public void warn(String message, Throwable error) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, error);
        }
    }
}
