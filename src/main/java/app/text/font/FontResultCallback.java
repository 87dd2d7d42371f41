package app.text.font;

import com.google.android.material.resources.TextAppearanceFontCallback;

import androidx.core.content.res.ResourcesCompat;

import android.graphics.Typeface;

public final class FontResultCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance textAppearance;
    public final TextAppearanceFontCallback fontCallback;

    public FontResultCallback(TextAppearance textAppearance, TextAppearanceFontCallback fontCallback) {
        this.textAppearance = textAppearance;
        this.fontCallback = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // Marks the font settled even on failure, so later loadTypeface calls return the fallback
        // without retrying.
        this.textAppearance.fontLoaded = true;
        this.fontCallback.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        // The loaded font is restyled with the appearance's text style before it is stored and
        // forwarded.
        this.textAppearance.typeface = Typeface.create(typeface, this.textAppearance.textStyle);
        this.textAppearance.fontLoaded = true;
        this.fontCallback.onFontRetrieved(this.textAppearance.typeface, false);
    }
}
