package l5;

import C5.e_2;

/**
 * Stub: the obfuscated name of kotlinx-coroutines' BufferedChannel constants (library-internal),
 * as the channel-drain copy reads them: the segment size b and the marker symbols.
 */
public final class d_2 {
    /**
     * Fixed here, whereas kotlinx-coroutines reads it from a system property, defaulting to 32.
     */
    public static final int b = 32;
    public static final e_2 k = new e_2("INTERRUPTED_RCV");
    public static final e_2 m = new e_2("SUSPEND");
    public static final e_2 n = new e_2("SUSPEND_NO_WAITER");
    public static final e_2 o = new e_2("FAILED");
    public static final e_2 p = new e_2("CLOSE_HANDLER_CLOSED");
    public static final e_2 q = new e_2("CLOSE_HANDLER_INVOKED");
    public static final e_2 r = new e_2("NO_CLOSE_CAUSE");

    private d_2() {
    }
}
