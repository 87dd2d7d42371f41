package scanner;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Map;

/**
 * Stub: an invented name for zxing-android-embedded's IntentIntegrator; options is its extras map
 * (getMoreExtras), initiateScan the real one.
 */
public final class ScanIntegrator extends IntentIntegrator {
    public final Map options;

    public ScanIntegrator(Activity activity) {
        super(activity);
        this.options = getMoreExtras();
    }
}
