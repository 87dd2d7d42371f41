package preferences;

/**
 * Stub: datastore-preferences' Preferences.Key (a final class with an internal constructor) as the
 * settings copies use it: a plain key with its name.
 */
public final class PreferencesKey {
    /**
     * Keys compare by identity here, unlike the library's Key, which is equal by name.
     */
    public final String name;

    public PreferencesKey(String name) {
        this.name = name;
    }
}
