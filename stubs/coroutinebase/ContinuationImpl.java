package coroutinebase;

import coroutines.Continuation;

/** Stub: an invented name for kotlin's ContinuationImpl (the frame of a suspend function); it is the real class. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
