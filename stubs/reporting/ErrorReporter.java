package reporting;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Stub: the shrunk name of FirebaseCrashlytics (getInstance, recordException); hands on to the real
 * library. Crashlytics needs a Firebase project, which this build has not: without one the exception
 * goes to the log instead.
 */
public final class ErrorReporter {
    private final FirebaseCrashlytics crashlytics;

    private ErrorReporter(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public static ErrorReporter getInstance() {
        try {
            return new ErrorReporter(FirebaseCrashlytics.getInstance());
        } catch (IllegalStateException noFirebaseApp) {
            return new ErrorReporter(null);
        }
    }

    public void recordException(Throwable throwable) {
        if (crashlytics != null) {
            crashlytics.recordException(throwable);
        } else {
            Log.e("ErrorReporter", "recorded exception", throwable);
        }
    }
}
