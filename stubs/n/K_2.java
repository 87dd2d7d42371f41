package n;

import android.app.Activity;

/**
 * Stub: an obfuscated API-23 outline class of androidx.core: f hands on to
 * Activity.requestPermissions (request code 1113, the web screen's location request), g to a null check.
 */
public final class K_2 {
    private K_2() {
    }

    public static void f(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1113);
    }

    public static void g(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
