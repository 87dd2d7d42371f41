package D;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stub: the obfuscated name of androidx.core's ContextCompat; a hands on to checkSelfPermission. */
public final class f_2 {
    private f_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
