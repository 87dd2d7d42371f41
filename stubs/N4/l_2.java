package N4;

/**
 * Stub: the obfuscated name of kotlin.Unit; its instance a is the real kotlin.Unit.INSTANCE.
 */
public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}
