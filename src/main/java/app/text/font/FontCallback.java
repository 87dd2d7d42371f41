/*
 * Applies a loaded typeface to the owner's target, read as a TypefaceTarget, and clears its
 * loading state when applyTypeface returns true. On failure it applies the typeface given at
 * construction instead; once cancelled is set, both callbacks do nothing.
 */
package app.text.font;

import app.support.TypefaceListener;

import android.graphics.Typeface;

import app.widget.TypefaceTarget;
import app.holders.ResultHolder;

public final class FontCallback extends TypefaceListener {
    public final Typeface typeface;
    public final ResultHolder owner;
    public boolean cancelled;

    public FontCallback(ResultHolder owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void onFailed(int i) {
        if (!this.cancelled && ((TypefaceTarget) this.owner.target).applyTypeface(this.typeface)) {
            ((TypefaceTarget) this.owner.target).setLoading(false);
        }
    }

    @Override
    public final void onLoaded(Typeface typeface, boolean z) {
        if (!this.cancelled && ((TypefaceTarget) this.owner.target).applyTypeface(typeface)) {
            ((TypefaceTarget) this.owner.target).setLoading(false);
        }
    }
}
