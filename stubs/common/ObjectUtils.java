package common;

import com.google.android.gms.common.internal.Objects;

/** Stub: an invented name for Play services' Objects; equal hands on to the real one. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equal(first, second);
    }
}
