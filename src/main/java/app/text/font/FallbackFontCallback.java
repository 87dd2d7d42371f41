/*
 * Wraps a TypefaceListener so that a loaded typeface is first applied to the stored paint through
 * TextAppearance.applyTypefaceToPaint and then passed on with its flag. Failures go straight to
 * the wrapped listener. applyFontAsync installs it after painting with a fallback typeface.
 */
package app.text.font;

import app.support.TypefaceListener;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FallbackFontCallback extends TypefaceListener {
    public final TextPaint paint;
    public final Context context;
    public final TypefaceListener callback;
    public final TextAppearance textAppearance;

    public FallbackFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, TypefaceListener callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFailed(int i) {
        this.callback.onFailed(i);
    }

    @Override
    public final void onLoaded(Typeface typeface, boolean z) {
        this.textAppearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.onLoaded(typeface, z);
    }
}
