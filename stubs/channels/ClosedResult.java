package channels;

/** Stub: another name for kotlinx-coroutines' ChannelResult.Closed (l5.e_2). */
public class ClosedResult extends l5.e_2 {
    public ClosedResult(Throwable cause) {
        super(cause);
    }
}
