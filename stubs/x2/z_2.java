package x2;

/** Stub: the obfuscated name of Crashlytics' internal InstallIdProvider, as the settings copy stores it; no member is called. */
public interface z_2 {
}
