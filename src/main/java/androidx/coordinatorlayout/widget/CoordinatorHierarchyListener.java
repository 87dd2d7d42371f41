/*
 * Forwards a CoordinatorLayout's child add and remove events to the listener held in its
 * mOnHierarchyChangeListener field, and does nothing more when that field is null.
 */
package androidx.coordinatorlayout.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
  public final CoordinatorLayout layout;

  public CoordinatorHierarchyListener(CoordinatorLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onChildViewAdded(View parent, View child) {
    final ViewGroup.OnHierarchyChangeListener userListener = layout.mOnHierarchyChangeListener;
    if (userListener != null) {
      userListener.onChildViewAdded(parent, child);
    }
  }

  @Override
  public final void onChildViewRemoved(View parent, View child) {
    // The layout handles a removal with onChildViewsChanged(2) before the outer listener runs.
    // Additions trigger no such call here.
    layout.onChildViewsChanged(2);
    final ViewGroup.OnHierarchyChangeListener userListener = layout.mOnHierarchyChangeListener;
    if (userListener != null) {
      userListener.onChildViewRemoved(parent, child);
    }
  }
}
