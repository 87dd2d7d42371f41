package b5;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stub: the obfuscated name of kotlin.jvm.internal.Intrinsics as called from the app's Java code;
 * each member hands on to the real library.
 */
public final class h_2 {
    private h_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Joins in the order the callers need: k(".preferences_pb", name) is name + ".preferences_pb". */
    public static String k(String suffix, Object prefix) {
        return Intrinsics.stringPlus(String.valueOf(prefix), suffix);
    }
}
