package logging;

import text.Strings;

/** Stub: another invented name for the inlined Log.e helper; logError hands on to text.Strings.logError. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logError(String prefix, String message, String tag) {
        Strings.logError(prefix, message, tag);
    }
}
