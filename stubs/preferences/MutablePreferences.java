package preferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stub: datastore-preferences' MutablePreferences (a final class whose map and frozen check are
 * library-internal) as the settings copies reach it: a plain class with the map, set and the
 * frozen check.
 */
public final class MutablePreferences {
    public final Map<PreferencesKey, Object> preferencesMap = new LinkedHashMap<>();
    public boolean frozen;

    public MutablePreferences(boolean startFrozen) {
        this.frozen = startFrozen;
    }

    public void set(PreferencesKey key, Object value) {
        checkNotFrozen();
        // A null value is stored here; the library removes the key instead.
        preferencesMap.put(key, value);
    }

    public void checkNotFrozen() {
        if (frozen) {
            throw new IllegalStateException("Preferences returned to the DataStore can't be mutated.");
        }
    }
}
