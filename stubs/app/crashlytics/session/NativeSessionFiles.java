package app.crashlytics.session;

/**
 * Stub: Crashlytics' internal NativeSessionFileProvider (merged with its "missing" provider, which
 * the proxy copy returns while no native component is available); no member is called.
 */
public class NativeSessionFiles {
}
