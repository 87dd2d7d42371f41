package app.support;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Stub: an invented name for Material's TextAppearanceFontCallback, whose members the copies name
 * onLoaded and onFailed; it is the real class, each call handing on.
 */
public abstract class TypefaceListener extends TextAppearanceFontCallback {
    public abstract void onLoaded(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFailed(int reason);

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        onLoaded(typeface, fontResolvedSynchronously);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFailed(reason);
    }
}
