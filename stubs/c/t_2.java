package c;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Stub: the obfuscated name of androidx.activity's OnBackPressedDispatcher (final, so held here);
 * c stands for its updateEnabledCallbacks, which only re-registers the platform back callback of
 * API 33 and up. The activity 1.3.1 that links here has no such registration, so c has nothing to
 * update.
 */
public final class t_2 {
    public final OnBackPressedDispatcher dispatcher;

    public t_2(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void c() {
    }
}
