package resourcehelpers;

import android.util.TypedValue;

/** Stub: the shrunk name of AndroidX ResourcesCompat's private scratch TypedValue (read, not used, by the callers). */
public final class ResourceAccess {
    /**
     * This is its own ThreadLocal, not the one ResourcesCompat fills.
     */
    public static final ThreadLocal<TypedValue> scratchValue = new ThreadLocal<>();

    private ResourceAccess() {
    }
}
