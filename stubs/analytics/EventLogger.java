package analytics;

import android.os.Bundle;

/** Stub: Crashlytics' internal AnalyticsEventLogger, whose event name the shrunk copy dropped: logEvent(params). */
public interface EventLogger {
    void logEvent(Bundle params);
}
