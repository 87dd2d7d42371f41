package h5;

import kotlin.text.StringsKt;

/**
 * Stub: the obfuscated name of kotlin.text.StringsKt (StringsJVM); L hands on to startsWith, G to
 * equals (ignoreCase).
 */
public final class m_2 {
    private m_2() {
    }

    public static boolean L(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean G(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
