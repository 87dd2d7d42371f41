/*
 * Receives the result of a resource font request from loadTypefaceAsync. A loaded font gets the
 * appearance's textStyle, is cached in the TextAppearance, and is forwarded with the flag false; a
 * failure forwards its code. Either way, fontLoaded becomes true.
 */
package app.text.font;

import app.support.TypefaceListener;

import app.res.ResourceFontCallback;

import android.graphics.Typeface;

public final class FontResultCallback extends ResourceFontCallback {
    public final TextAppearance textAppearance;
    public final TypefaceListener fontCallback;

    public FontResultCallback(TextAppearance textAppearance, TypefaceListener fontCallback) {
        this.textAppearance = textAppearance;
        this.fontCallback = fontCallback;
    }

    @Override
    public final void onFailed(int i) {
        this.textAppearance.fontLoaded = true;
        this.fontCallback.onFailed(i);
    }

    @Override
    public final void onLoaded(Typeface typeface) {
        this.textAppearance.typeface = Typeface.create(typeface, this.textAppearance.textStyle);
        this.textAppearance.fontLoaded = true;
        this.fontCallback.onLoaded(this.textAppearance.typeface, false);
    }
}
