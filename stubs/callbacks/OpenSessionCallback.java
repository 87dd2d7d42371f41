package callbacks;

import app.crashlytics.session.CrashlyticsDeferredHolder;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import sessiondata.SessionData;

/**
 * Stub: the Crashlytics lambda that opens a native session on the native component once it is
 * available (the shrunk code types that component as the proxy copy itself).
 */
public final class OpenSessionCallback implements Deferred.DeferredHandler<Object> {
    public final String sessionId;
    public final long timestamp;
    public final SessionData sessionData;

    public OpenSessionCallback(String sessionId, long timestamp, SessionData sessionData) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
    }

    @Override
    public void handle(Provider<Object> provider) {
        ((CrashlyticsDeferredHolder) provider.get()).openNativeSession(sessionId, timestamp, sessionData);
    }
}
