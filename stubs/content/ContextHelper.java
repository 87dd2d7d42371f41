package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stub: the shrunk name of androidx's ContextCompat; each member hands on to the real one. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
