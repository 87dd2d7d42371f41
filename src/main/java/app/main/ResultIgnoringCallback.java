package app.main;

import android.webkit.ValueCallback;

import de.norvevio.mystaffpilot.main.MainActivity;

/**
 * Value callback that discards the evaluation result.
 */
public final class ResultIgnoringCallback implements ValueCallback<Boolean> {
    @Override
    public final void onReceiveValue(Boolean obj) {
        int defaultTabIndex = MainActivity.DEFAULT_TAB_INDEX;
    }
}
