/*
 * Stands in for a native Crashlytics component that arrives later through a Firebase Deferred.
 * Queries go to the delegate held in an AtomicReference and fall back to EMPTY or false while it
 * is unset. Opening a native session is instead queued on the Deferred, so it runs once the
 * component is available.
 */
package app.crashlytics.session;

import android.util.Log;

import callbacks.DeferredCallback;
import callbacks.OpenSessionCallback;

import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import sessiondata.SessionData;

import text.Strings;

public final class CrashlyticsDeferredHolder {
    // Returned while no delegate is available.
    public static final NativeSessionFiles EMPTY = new NativeSessionFiles();
    public final Deferred connector;
    /**
     * Starts as null; each query reads it once, so a single call sees one consistent value even if
     * the delegate is set concurrently.
     */
    public final AtomicReference delegate = new AtomicReference(null);

    public CrashlyticsDeferredHolder(Deferred component) {
        this.connector = component;
        // Hands the Deferred a DeferredCallback tied to this holder as soon as the holder is
        // built.
        component.whenAvailable(new DeferredCallback(24, this));
    }

    public final NativeSessionFiles getSessionFileProvider(String sessionId) {
        CrashlyticsDeferredHolder crashlyticsDeferredHolder = (CrashlyticsDeferredHolder) this.delegate.get();
        return crashlyticsDeferredHolder == null ? EMPTY : crashlyticsDeferredHolder.getSessionFileProvider(sessionId);
    }

    public final boolean isEnabled() {
        CrashlyticsDeferredHolder crashlyticsDeferredHolder = (CrashlyticsDeferredHolder) this.delegate.get();
        return crashlyticsDeferredHolder != null && crashlyticsDeferredHolder.isEnabled();
    }

    public final boolean hasSession(String sessionId) {
        CrashlyticsDeferredHolder crashlyticsDeferredHolder = (CrashlyticsDeferredHolder) this.delegate.get();
        return crashlyticsDeferredHolder != null && crashlyticsDeferredHolder.hasSession(sessionId);
    }

    public final void openNativeSession(String sessionId, long timestamp, SessionData sessionData) {
        String message = Strings.concat("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Unlike the queries, this ignores the delegate: the open request waits on the Deferred
        // and runs whenever the component becomes available.
        this.connector.whenAvailable(new OpenSessionCallback(sessionId, timestamp, sessionData));
    }
}
