package channels;

/** Stub: another name for kotlinx-coroutines' ChannelResult.Failed (l5.f_2). */
public class FailedResult extends l5.f_2 {
}
