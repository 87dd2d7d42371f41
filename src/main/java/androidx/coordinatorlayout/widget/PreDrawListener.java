/*
 * Runs before each draw in one of two ways chosen by kind. Kind 0 calls onChildViewsChanged(0) on
 * a CoordinatorLayout. Any other kind stores a RotationTracker's new view rotation and calls
 * onRotationChanged only when the rotation changed. It always returns true, so the draw proceeds.
 */
package androidx.coordinatorlayout.widget;

import fab.RotationTracker;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final int kind;
  public final Object target;

  public PreDrawListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onPreDraw() {
    switch (kind) {
      case 0:
        ((CoordinatorLayout) target).onChildViewsChanged(0);
        return true;
      default:
        RotationTracker tracker = (RotationTracker) target;
        float rotation = tracker.view.getRotation();
        if (tracker.rotation != rotation) {
          tracker.rotation = rotation;
          tracker.onRotationChanged();
        }
        return true;
    }
  }
}
