package analytics;

import android.os.Bundle;

/** Stub: Crashlytics' internal AnalyticsEventReceiver, as the blocking-logger copy implements it. */
public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
