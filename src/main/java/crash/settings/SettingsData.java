/*
 * Immutable parsed settings: an expiry time, stack trimming, feature flags, on-demand backoff
 * values and a custom-exception event limit.
 */
package crash.settings;

public final class SettingsData {
    /**
     * Compared with System.currentTimeMillis by CachedSettingsProvider, so it is an epoch time in
     * milliseconds; an earlier value marks the cache expired.
     */
    public final long expiresAtMillis;
    public final FeatureFlags featureFlags;
    public final int maxCustomExceptionEvents;
    public final double onDemandBackoffBase;
    public final double onDemandBackoffStepSeconds;
    public final StackTraceTrimmer trimmer;

    public SettingsData(long expiresAtMillis, StackTraceTrimmer trimmer, FeatureFlags featureFlags, double onDemandBackoffBase, double onDemandBackoffStepSeconds, int maxCustomExceptionEvents) {
        this.expiresAtMillis = expiresAtMillis;
        this.trimmer = trimmer;
        this.featureFlags = featureFlags;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepSeconds = onDemandBackoffStepSeconds;
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
