package l5;

/** Stub: the obfuscated name of kotlinx-coroutines' ChannelResult.Failed (library-internal): a failed channel result. */
public class f_2 {
}
