package activity;

import android.os.Bundle;

import contract.ResultHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stub: androidx.activity's ActivityResultRegistry as the activity-result copies reach it: its
 * package-private maps and lists and the two calls they make. The library keeps these members
 * package-private, so this is a plain class with only those members.
 */
public abstract class ActivityResultRegistry {
    public final Map<String, Integer> keyToRequestCode = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Map<String, Object> keyToCallback = new HashMap<>();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final Bundle pendingResults = new Bundle();

    /**
     * The library's onLaunch also takes an ActivityOptionsCompat; this stub's onLaunch drops it.
     */
    public abstract void onLaunch(int requestCode, ResultHolder contract, Object input);

    public abstract void unregister(String key);
}
