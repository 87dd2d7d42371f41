package app.widget;

import android.graphics.Typeface;

/**
 * Stub: the view helper that Material's cancelable font callback applies a font to (its
 * collapsing-text helper, library-internal), as the callback copy calls it.
 */
public interface TypefaceTarget {
    boolean applyTypeface(Typeface typeface);

    void setLoading(boolean loading);
}
