/*
 * Static wrapper over ResourcesCompat.getColor with a null theme, so theme attributes are not
 * resolved; the int result is boxed to an Integer.
 */
package app.utils;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** Resource helpers: a colour of the app's resources (no theme). */
public final class Excel {
    private Excel() {
    }

    public static Integer getColorCompat(Resources resources, int id) {
        return ResourcesCompat.getColor(resources, id, null);
    }
}
