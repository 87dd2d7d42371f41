package session.config;

/**
 * Stub: firebase-sessions' settings loader (library-internal) as the continuation copy resumes it;
 * a plain class that only declares the suspend call.
 */
public abstract class ConfigLoader {
    public abstract Object load(ConfigLoadContinuation continuation);
}
