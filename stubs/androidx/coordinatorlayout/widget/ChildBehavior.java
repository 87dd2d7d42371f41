package androidx.coordinatorlayout.widget;

import android.view.View;

/**
 * Stub: CoordinatorLayout.Behavior as the layout-params copy calls it; it is the real Behavior, and
 * onAttached is onAttachedToLayoutParams for the copy's params, which does nothing, as the
 * library's default does.
 */
public abstract class ChildBehavior extends CoordinatorLayout.Behavior<View> {
    public void onAttached(CoordinatorLayoutParams params) {
    }
}
