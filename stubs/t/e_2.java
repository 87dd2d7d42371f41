package t;

/**
 * Stub: the shrinker's helper for equals on an unboxed enum (each constant is its ordinal plus 1,
 * 0 is null), as the settings copy calls it: a(constant, value).
 */
public final class e_2 {
    private e_2() {
    }

    public static boolean a(int constant, int value) {
        if (constant == 0) {
            throw new NullPointerException();
        }
        return constant == value;
    }
}
