package ui.keyboard;

import a5.l_2;

import android.app.ActionBar;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

import app.sequence.AppUtils;

import h.j_2;

import k1.g_2;

import views.ViewUtils;

/**
 * Reports keyboard shown/hidden changes to the listener, and only on a change. The last state
 * lives in the static AppUtils.instantAppFlag, so every instance shares it.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final j_2 activity;
    public final l_2 listener;

    public KeyboardVisibilityListener(j_2 activity, l_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        j_2 appCompatActivity = this.activity;
        Rect rect = new Rect();
        // The visible frame leaves out what the keyboard covers. The root height minus this frame
        // is the covered height: a root of 2000px with a 1200px frame leaves 800px.
        ViewUtils.getRootView(appCompatActivity).getWindowVisibleDisplayFrame(rect);
        g_2 supportActionBar = appCompatActivity.v();
        int height;
        // The bar from v() wins when present, then the framework ActionBar. With neither, the
        // whole covered height counts.
        if (supportActionBar != null) {
            height = supportActionBar.j();
        } else {
            ActionBar actionBar = appCompatActivity.getActionBar();
            height = actionBar != null ? actionBar.getHeight() : 0;
        }
        DisplayMetrics displayMetrics = appCompatActivity.getResources().getDisplayMetrics();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 50dp in pixels: 100px at density 2.0.
        float applyDimension = TypedValue.applyDimension(1, 50.0f, displayMetrics);
        // Math.round(NaN) would quietly yield 0 and make any covered height count as shown.
        if (Float.isNaN(applyDimension)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int threshold = Math.round(applyDimension);
        // The keyboard counts as shown once it covers more than 50dp beyond the action bar.
        boolean keyboardShown = ViewUtils.getRootView(appCompatActivity).getHeight() - rect.height() - height > threshold;
        // Repeated layouts in the same state call nothing, so the listener sees alternating
        // TRUE/FALSE values.
        if (keyboardShown) {
            if (!AppUtils.instantAppFlag) {
                Boolean bool = Boolean.TRUE;
                AppUtils.instantAppFlag = true;
                this.listener.i(bool);
            }
        } else if (AppUtils.instantAppFlag) {
            Boolean bool2 = Boolean.FALSE;
            AppUtils.instantAppFlag = false;
            this.listener.i(bool2);
        }
    }
}
