package app.actionmode;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stub: appcompat's ActionBarContextView with the shrunk members its fade-listener copy calls: a
 * and b are the library's private visibility setters (access$001, access$101), t its visibility
 * animation. It is the real view; a and b set its visibility, t is a plain field.
 */
public class ActionBarContextView extends androidx.appcompat.widget.ActionBarContextView {
    public ViewPropertyAnimatorCompat t;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public static void a(ActionBarContextView view) {
        // The library's accessor calls View.setVisibility directly; this goes through the view's
        // own override.
        view.setVisibility(View.VISIBLE);
    }

    public static void b(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}
