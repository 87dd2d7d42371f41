package B5;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stub: the obfuscated name of a merged library utility class; h is androidx.viewbinding's
 * ViewBindings.findChildViewById (that artifact is not served here, so its few lines are repeated).
 */
public final class f_2 {
    private f_2() {
    }

    /** The first view with id among the root's direct children and their descendants. */
    public static View h(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
