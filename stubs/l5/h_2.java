package l5;

/**
 * Stub: the obfuscated name of kotlinx-coroutines' ChannelSegment (library-internal) as the
 * channel-drain copy calls it: its id c, h (onSlotCleaned) and a (cleanPrev). Plain: nothing here
 * builds one.
 */
public abstract class h_2 {
    public long c;

    public abstract void h();

    public abstract void a();
}
