package l5;

/** Stub: the obfuscated name of kotlinx-coroutines' ChannelResult companion; a is its shared failed result. */
public final class g_2 {
    public static final f_2 a = new f_2();

    private g_2() {
    }
}
