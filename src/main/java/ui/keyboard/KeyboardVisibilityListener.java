package ui.keyboard;

import android.app.ActionBar;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

import app.sequence.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.ViewUtils;

import kotlin.jvm.functions.Function1;

/**
 * Reports keyboard shown/hidden changes to the listener, and only on a change. The last state
 * lives in the static AppUtils.keyboardShown, so every instance shares it.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppCompatActivity activity;
    public final Function1 listener;

    public KeyboardVisibilityListener(AppCompatActivity activity, Function1 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        AppCompatActivity appCompatActivity = this.activity;
        Rect rect = new Rect();
        // The visible frame leaves out what the keyboard covers. The root height minus this frame
        // is the covered height: a root of 2000px with a 1200px frame leaves 800px.
        ViewUtils.getRootView(appCompatActivity).getWindowVisibleDisplayFrame(rect);
        androidx.appcompat.app.ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        int height;
        // The support action bar wins when present, then the framework ActionBar. With neither, the
        // whole covered height counts.
        if (supportActionBar != null) {
            height = supportActionBar.getHeight();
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
            if (!AppUtils.keyboardShown) {
                Boolean bool = Boolean.TRUE;
                AppUtils.keyboardShown = true;
                this.listener.invoke(bool);
            }
        } else if (AppUtils.keyboardShown) {
            Boolean bool2 = Boolean.FALSE;
            AppUtils.keyboardShown = false;
            this.listener.invoke(bool2);
        }
    }
}
