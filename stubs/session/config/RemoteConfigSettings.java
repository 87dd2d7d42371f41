package session.config;

/**
 * Stub: firebase-sessions' remote settings (library-internal) as the continuation copy resumes
 * it; a plain class that only declares the suspend call.
 */
public abstract class RemoteConfigSettings {
    public abstract Object fetchConfigs(ConfigFetchContinuation continuation);
}
