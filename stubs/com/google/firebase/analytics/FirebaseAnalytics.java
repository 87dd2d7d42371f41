package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics (its AAR is not served from the registries reachable here, and
 * its reporting needs Google's servers): it keeps the collection flag the app sets.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /**
     * Held only in memory here, so it resets with the process; Firebase persists this setting.
     */
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isAnalyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
