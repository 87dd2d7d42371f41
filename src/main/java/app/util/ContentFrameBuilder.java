/*
 * Static-only helper that returns the view with id android.R.id.content from the activity's
 * window; the private constructor prevents instances.
 */
package app.util;

import android.app.Activity;
import android.view.View;

/**
 * The activity's content frame (android.R.id.content), which exists before setContentView.
 */
public final class ContentFrameBuilder {
    private ContentFrameBuilder() {
    }

    public static View contentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
