package crash.settings;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.CachedSettingsIo;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonParser;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import org.json.JSONObject;

/**
 * Every field is an untyped Object that each method casts differently. get() treats all of them as
 * Provider instances, while loadCachedSettings and getCachedSettings need other types, so what is
 * stored decides which methods run without ClassCastException.
 */
public final class CachedSettingsProvider implements Provider {
    public Object contextProvider;
    public Object appOptionsProvider;
    public Object settingsCache;
    public Object clock;
    public Object executorProvider;
    public Object fileStoreProvider;
    public Object backgroundProvider;
    public Object cachedSettingsRef;
    public Object sessionProvider;

    /**
     * The message is built even when debug logging is off.
     */
    public static void logJson(JSONObject json, String prefix) {
        String message = prefix + json.toString();
        // Level 3 is Log.DEBUG, and level 2 below is Log.VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public Settings loadCachedSettings(int previousStructure) {
        Settings settings;
        try {
            // SKIP_CACHE_LOOKUP (2): the cache is not read at all.
            if (previousStructure == 2) {
                return null;
            }
            CachedSettingsIo cachedSettingsStore = (CachedSettingsIo) this.executorProvider;
            JSONObject settingsJson = cachedSettingsStore.readCachedSettings();
            if (settingsJson == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return null;
            }
            settings = ((SettingsJsonParser) this.settingsCache).parseSettingsJson(settingsJson);
            logJson(settingsJson, "Loaded cached settings: ");
            ((CurrentTimeProvider) this.clock).getClass();
            // Time comes from System directly; the cast above only forces a type and null check on
            // clock.
            long currentTimeMillis = System.currentTimeMillis();
            // IGNORE_CACHE_EXPIRATION (3): the expiry check is skipped and stale settings are
            // returned.
            if (previousStructure != 3) {
                // Expiring exactly now still counts as valid.
                if (settings.expiresAtMillis < currentTimeMillis) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                    }
                    return null;
                }
            }
        } catch (Exception e) {
            // Any failure while reading, parsing or checking yields null instead of an exception.
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
            return null;
        }
        // settings is already set here, so a logging failure still returns it.
        try {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
        }
        return settings;
    }

    public Settings getCachedSettings() {
        // Gives null until something stores a value in the reference.
        AtomicReference atomicReference = (AtomicReference) this.cachedSettingsRef;
        return (Settings) atomicReference.get();
    }

    @Override // Provider
    public Object get() {
        // Each call queries every provider again and builds a new Uploader.
        Context context = (Context) ((Provider) contextProvider).get();
        com.google.android.datatransport.runtime.backends.BackendRegistry appOptions = (com.google.android.datatransport.runtime.backends.BackendRegistry) ((Provider) appOptionsProvider).get();
        com.google.android.datatransport.runtime.scheduling.persistence.EventStore cacheStore = (com.google.android.datatransport.runtime.scheduling.persistence.EventStore) ((Provider) settingsCache).get();
        com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler clockSource = (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler) ((Provider) clock).get();
        Executor executor = (Executor) ((Provider) executorProvider).get();
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard fileStore = (com.google.android.datatransport.runtime.synchronization.SynchronizationGuard) ((Provider) fileStoreProvider).get();
        com.google.android.datatransport.runtime.time.Clock background = (com.google.android.datatransport.runtime.time.Clock) ((Provider) backgroundProvider).get();
        com.google.android.datatransport.runtime.time.Clock cachedSettings = (com.google.android.datatransport.runtime.time.Clock) ((Provider) cachedSettingsRef).get();
        com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore session = (com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore) ((Provider) sessionProvider).get();
        return new Uploader(context, appOptions, cacheStore, clockSource, executor, fileStore, background, cachedSettings, session);
    }
}
