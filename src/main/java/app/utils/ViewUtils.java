/*
 * Static lookups of an activity's two root views: the content frame that holds the layout, and the
 * window's decor view above it.
 */
package app.utils;

import android.app.Activity;
import android.view.View;

/**
 * View helpers for activities.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The activity's content root (android.R.id.content); it exists before setContentView.
     */
    public static View getActivityRoot(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The window's root view (the decor view): it keeps its height when the keyboard resizes the content root.
     */
    public static View getRootView(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
