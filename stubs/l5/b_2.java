package l5;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Stub: the obfuscated name of kotlinx-coroutines' BufferedChannel (library-internal) as the
 * channel-drain copy reaches it: its atomic fields with their updaters and the internal steps it
 * calls. Plain: nothing here builds one, and the steps are only declared.
 */
public abstract class b_2 {
    public volatile long sendersAndCloseStatus;
    public volatile long receivers;
    /**
     * Starts null here, whereas BufferedChannel starts it at its first segment, id 0.
     */
    public volatile Object receiveSegment;
    public volatile Object closeCause = d_2.r;
    public volatile Object closeHandler;

    public static final AtomicLongFieldUpdater<b_2> c = AtomicLongFieldUpdater.newUpdater(b_2.class, "sendersAndCloseStatus");
    public static final AtomicLongFieldUpdater<b_2> d = AtomicLongFieldUpdater.newUpdater(b_2.class, "receivers");
    public static final AtomicReferenceFieldUpdater<b_2, Object> h = AtomicReferenceFieldUpdater.newUpdater(b_2.class, Object.class, "receiveSegment");
    public static final AtomicReferenceFieldUpdater<b_2, Object> j = AtomicReferenceFieldUpdater.newUpdater(b_2.class, Object.class, "closeCause");
    public static final AtomicReferenceFieldUpdater<b_2, Object> k = AtomicReferenceFieldUpdater.newUpdater(b_2.class, Object.class, "closeHandler");

    /** Completes a close. */
    public abstract void c();

    /** Whether the channel is closed at the given senders counter (for receiving when forReceive). */
    public abstract boolean j(boolean forReceive, long sendersAndCloseStatus);

    /** The receive segment with the given id, starting from start; null when it was removed. */
    public abstract h_2 f(long id, h_2 start);

    /** Tries to receive from cell index of segment; a marker of d_2 or the element. */
    public abstract Object r(h_2 segment, int index, long receiveIndex, Object waiter);

    /** Waits until the buffer expansion for the given index has completed. */
    public abstract void t(long index);

    /** The senders counter. */
    public abstract long h();
}
