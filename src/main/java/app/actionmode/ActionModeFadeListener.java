package app.actionmode;

import O.d0_2;

import android.view.View;


/**
 * The flag set by b makes a skip its visibility restore until c clears the flag again.
 */
public final class ActionModeFadeListener implements d0_2 {
    public final View view;
    public boolean suppressed = false;
    public int savedVisibility = 0;

    /**
     * The ContextBar passed in must also be a View, or construction fails with ClassCastException.
     */
    public ActionModeFadeListener(ContextBar view) {
        this.view = (View) view;
    }

    public ActionModeFadeListener(ActionBarContextView view) {
        this.view = view;
    }

    /**
     * Clears the flag so a later a applies savedVisibility again.
     */
    @Override
    public void c() {
        ActionBarContextView.a((ActionBarContextView) this.view);
        suppressed = false;
    }

    @Override
    public void a() {
        // a cancelled animation leaves the view untouched
        if (suppressed)
            return;
        ActionBarContextView actionBar  = (ActionBarContextView) this.view;
        actionBar.t = null;
        ActionBarContextView.b(actionBar, this.savedVisibility);
    }

    /**
     * Stays set until c runs.
     */
    @Override
    public void b() {
        suppressed = true;
    }
}
