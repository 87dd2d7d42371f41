package text;

import android.content.Context;
import android.util.Log;

import kotlin.text.StringsKt;

/**
 * Stub: Kotlin's inlined string helpers under an invented name, as called from the app's Java
 * code; each hands on to the real library (Context.getString, Log.e, StringsKt.contains,
 * String.concat, Intrinsics.checkNotNull).
 */
public final class Strings {
    private Strings() {
    }

    /** getString with the null check Kotlin inlines after it. */
    public static String getString(Context context, int id, String expression) {
        String value = context.getString(id);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    public static void logError(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }

    /** The null check the shrinker left on an element before a call on it. */
    public static void checkElement(Object element) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(element);
    }
}
