/*
 * Single static logger: writes the prefix and message, joined, at error level under the given tag.
 */
package app.utils;

import android.util.Log;

/** Logging: prefix and message under the tag of the class that logs. */
public final class Strings {
    private Strings() {
    }

    public static void log(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }
}
