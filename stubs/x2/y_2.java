package x2;

/** Stub: the obfuscated name of Crashlytics' internal IdManager (an InstallIdProvider), as the settings copy receives it; no member is called. */
public abstract class y_2 implements z_2 {
}
