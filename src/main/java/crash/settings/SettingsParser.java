package crash.settings;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns settings JSON into SettingsData; a JSONException reaches the caller.
 */
public interface SettingsParser {
    SettingsData parseSettings(CurrentTimeProvider clock, JSONObject settingsJson) throws JSONException;
}
