package androidx.coordinatorlayout.widget;

/**
 * Behavior base of the CoordinatorLayoutParams copy. CoordinatorLayout.Behavior attaches to
 * CoordinatorLayout.LayoutParams only, so the copy's own params class needs this one.
 */
public abstract class ChildBehavior {
    /** Like Behavior.onAttachedToLayoutParams: nothing unless a subclass overrides it. */
    public void onAttached(CoordinatorLayoutParams params) {
    }
}
