package app.res;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stub: an invented name for androidx.core's ResourcesCompat.FontCallback, whose members the
 * copies name onLoaded, onFailed and failAsync; it is the real class, each call handing on.
 */
public abstract class ResourceFontCallback extends ResourcesCompat.FontCallback {
    public abstract void onLoaded(Typeface typeface);

    public abstract void onFailed(int reason);

    @Override
    public void onFontRetrieved(Typeface typeface) {
        onLoaded(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFailed(reason);
    }

    public final void failAsync(int reason) {
        callbackFailAsync(reason, null);
    }
}
