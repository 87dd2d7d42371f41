/*
 * Static helpers. logError joins prefix and message into one error log line under tag.
 * getCheckedString throws NullPointerException with the expression text when a string resource
 * resolves to null.
 */
package app.helpers;

import android.content.Context;
import android.util.Log;

/** Small helpers of the web screen: error logging and string resources. */
public final class Helpers {
    private Helpers() {
    }

    public static void logError(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    public static String getCheckedString(Context context, int id, String expression) {
        String value = context.getString(id);
        if (value == null) {
            throw new NullPointerException(expression);
        }
        return value;
    }
}
