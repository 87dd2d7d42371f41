package session.config;

import preferences.MutablePreferences;

/**
 * Stub: firebase-sessions' settings cache (library-internal) as the copies call it: the suspend
 * cleanup, and persist, the library's private update of its cached configs from the edited
 * preferences, which is not copied.
 */
public abstract class SessionDataStore {
    public abstract Object cleanup(Object first, Object second, SessionCleanupContinuation continuation);

    public static void persist(SessionDataStore store, MutablePreferences preferences) {
        // Throws on every call; the library updates its cached settings here.
        throw new UnsupportedOperationException("firebase-sessions' private settings update is not copied");
    }
}
