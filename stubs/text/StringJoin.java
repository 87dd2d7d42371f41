package text;

/** Stub: another invented name for Kotlin's string concatenation; hands on to Strings.concat. */
public final class StringJoin {
    private StringJoin() {
    }

    public static String concat(String first, String second) {
        return Strings.concat(first, second);
    }
}
