package h5;

import kotlin.text.StringsKt;

/** Stub: the obfuscated name of kotlin.text.StringsKt (Strings); Y hands on to removeSuffix. */
public final class e_2 {
    private e_2() {
    }

    public static String Y(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }
}
