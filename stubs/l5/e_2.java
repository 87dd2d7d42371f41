package l5;

/** Stub: the obfuscated name of kotlinx-coroutines' ChannelResult.Closed (library-internal): a failed result that carries the close cause. */
public class e_2 extends f_2 {
    public final Throwable cause;

    public e_2(Throwable cause) {
        this.cause = cause;
    }
}
