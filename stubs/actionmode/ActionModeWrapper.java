package actionmode;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * Stub: an invented name for appcompat's SupportActionModeWrapper; it is the real class, and
 * wrapped is the mode it wraps (the library keeps its own field package-private).
 */
public class ActionModeWrapper extends SupportActionModeWrapper {
    public final CompatActionMode wrapped;

    public ActionModeWrapper(Context context, CompatActionMode mode) {
        super(context, mode);
        this.wrapped = mode;
    }
}
