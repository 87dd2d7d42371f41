/*
 * Immutable trio of flags for collection, debug and logging, set by the constructor in that order.
 */
package crash.settings;

public final class FeatureFlags {
    public final boolean collectionEnabled;
    public final boolean debugEnabled;
    public final boolean logEnabled;

    public FeatureFlags(boolean collectionEnabled, boolean debugEnabled, boolean logEnabled) {
        this.collectionEnabled = collectionEnabled;
        this.debugEnabled = debugEnabled;
        this.logEnabled = logEnabled;
    }
}
