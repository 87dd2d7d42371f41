package tasks;

/** Stub: an invented name for kotlinx's ClosedSendChannelException (a final class, so not extended): a plain IllegalStateException. */
public class ChannelClosedException extends IllegalStateException {
    public ChannelClosedException(String message) {
        super(message);
    }
}
