package reporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Stub: the shrunk name of FirebaseCrashlytics (getInstance, recordException); hands on to the real library. */
public final class ErrorReporter {
    private final FirebaseCrashlytics crashlytics;

    private ErrorReporter(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public static ErrorReporter getInstance() {
        return new ErrorReporter(FirebaseCrashlytics.getInstance());
    }

    public void recordException(Throwable throwable) {
        crashlytics.recordException(throwable);
    }
}
