package util;

import android.view.View;

/**
 * Stub: an invented name for androidx.viewbinding's ViewBindings; findChildViewById hands on to
 * B5.f_2.h, its copy here.
 */
public final class Views {
    private Views() {
    }

    public static View findChildViewById(View rootView, int id) {
        return B5.f_2.h(rootView, id);
    }
}
