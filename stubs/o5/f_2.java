package o5;

/** Stub: the obfuscated name of Kotlin's string concatenation helper (Intrinsics.stringPlus order). */
public final class f_2 {
    private f_2() {
    }

    public static String g(String prefix, Object value) {
        return prefix + value;
    }
}
