/*
 * A Runnable bound to one view. Only kind 4 hides it, so for example kind 0 and kind 5 both make
 * the view visible.
 */
package app.common;

import android.view.View;

/**
 * Applies a visibility to a view when run (an animation's end action); kind 4 hides the view
 * (View.GONE), any other kind shows it.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(kind == 4 ? View.GONE : View.VISIBLE);
    }
}
