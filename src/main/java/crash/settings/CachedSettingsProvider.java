/*
 * Reads cached settings JSON, parses it into SettingsData and drops it when expired, and
 * separately builds an m_2 from nine injected providers. Fields are typed Object and cast per use:
 * loadCachedSettings treats executorProvider and settingsCache as Z2.c_2 stores, getCachedSettings
 * treats cachedSettingsRef as an AtomicReference, and get treats every field as an M4.a_2
 * provider, so a field holding the wrong type throws ClassCastException.
 */
package crash.settings;

import Q0.m_2;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class CachedSettingsProvider implements M4.a_2 {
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
     * Builds the message before checking the level, and logs only when the debug level (3) is
     * enabled for the tag.
     */
    public static void logJson(JSONObject json, String prefix) {
        String message = prefix + json.toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public SettingsData loadCachedSettings(int previousStructure) {
        SettingsData settings;
        try {
            if (t.e_2.a(2, previousStructure)) {
                return null;
            }
            Z2.c_2 cachedSettingsStore = (Z2.c_2) this.executorProvider;
            JSONObject settingsJson = cachedSettingsStore.z();
            if (settingsJson == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return null;
            }
            settings = ((Z2.c_2) this.settingsCache).y(settingsJson);
            logJson(settingsJson, "Loaded cached settings: ");
            ((d6.d_2) this.clock).getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The expiry check is skipped when t.e_2.a(3, previousStructure) holds; otherwise an
            // expiry of 1000 with now at 1001 gives null, while an expiry equal to now is still
            // returned.
            if (!t.e_2.a(3, previousStructure)) {
                if (settings.expiresAtMillis < currentTimeMillis) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                    }
                    return null;
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
            return null;
        }
        try {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
        }
        return settings;
    }

    public SettingsData getCachedSettings() {
        // Returns the reference's current value without loading anything; that value may be null.
        AtomicReference atomicReference = (AtomicReference) this.cachedSettingsRef;
        return (SettingsData) atomicReference.get();
    }

    @Override // M4.a_2
    public Object get() {
        Context context = (Context) ((M4.a_2) contextProvider).get();
        L0.f_2 appOptions = (L0.f_2) ((M4.a_2) appOptionsProvider).get();
        R0.d_2 cacheStore = (R0.d_2) ((M4.a_2) settingsCache).get();
        Q0.d_2 clockSource = (Q0.d_2) ((M4.a_2) clock).get();
        Executor executor = (Executor) ((M4.a_2) executorProvider).get();
        S0.c_2 fileStore = (S0.c_2) ((M4.a_2) fileStoreProvider).get();
        T0.b_2 background = (T0.b_2) ((M4.a_2) backgroundProvider).get();
        T0.b_2 cachedSettings = (T0.b_2) ((M4.a_2) cachedSettingsRef).get();
        R0.c_2 session = (R0.c_2) ((M4.a_2) sessionProvider).get();
        return new m_2(context, appOptions, cacheStore, clockSource, executor, fileStore, background, cachedSettings, session);
    }
}
