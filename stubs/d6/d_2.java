package d6;

/** Stub: the obfuscated name of Crashlytics' internal CurrentTimeProvider, as the settings copies take it; no member is called. */
public interface d_2 {
}
