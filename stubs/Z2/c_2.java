package Z2;

import crash.settings.SettingsData;

import org.json.JSONObject;

/**
 * Stub: Crashlytics' internal, shrunk and merged settings file reader (z: the cached settings
 * JSON) and settings JSON parser (y), as the settings copy calls them. The library keeps them
 * internal, so this plain class only declares those two members.
 */
public abstract class c_2 {
    public abstract JSONObject z();

    public abstract SettingsData y(JSONObject settingsJson);
}
