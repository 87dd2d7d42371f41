package app.res;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stub: androidx.core's ResourcesCompat font loading as the text-appearance copy calls it:
 * requestFont asks for the cached font only, or loads it and reports to the callback; loadFont
 * loads it at once. Each hands on to the real ResourcesCompat.
 */
public final class TypefaceCompat {
    private TypefaceCompat() {
    }

    public static Typeface requestFont(Context context, int id, TypedValue value, int style, ResourceFontCallback callback, boolean fromLayoutInflater, boolean cachedOnly) {
        // Ignores fromLayoutInflater, though the library's own font loader takes that flag.
        return cachedOnly ? ResourcesCompat.getCachedFont(context, id) : ResourcesCompat.getFont(context, id, value, style, callback);
    }

    public static Typeface loadFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
