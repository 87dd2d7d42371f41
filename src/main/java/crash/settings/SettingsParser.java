/*
 * Contract for turning a settings JSONObject into SettingsData, given a clock.
 */
package crash.settings;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    SettingsData parseSettings(d6.d_2 clock, JSONObject settingsJson) throws JSONException;
}
