package C;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Stub: the obfuscated name of androidx.core's ActivityCompat; f hands on to requestPermissions. */
public final class f_2 {
    private f_2() {
    }

    public static void f(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
