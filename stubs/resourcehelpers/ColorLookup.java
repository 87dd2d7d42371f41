package resourcehelpers;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** Stub: the shrunk name of AndroidX ResourcesCompat.getColor; hands on to it. */
public final class ColorLookup {
    private ColorLookup() {
    }

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
