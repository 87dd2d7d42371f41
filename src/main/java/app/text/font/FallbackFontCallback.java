package app.text.font;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Wraps a listener. On load it first applies the typeface to the given paint, then forwards it.
 * Failures pass straight through.
 */
public final class FallbackFontCallback extends TextAppearanceFontCallback {
    public final TextPaint paint;
    public final Context context;
    public final TextAppearanceFontCallback callback;
    public final TextAppearance textAppearance;

    public FallbackFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        this.callback.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        // The paint is updated before the wrapped callback runs.
        this.textAppearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, z);
    }
}
