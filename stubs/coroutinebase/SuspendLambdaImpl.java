package coroutinebase;

import coroutines.Continuation;

/**
 * Stub: another invented name for kotlin's SuspendLambda (T4.SuspendLambdaImpl), typed with the
 * copies' coroutines.Continuation; the real create hands on to theirs.
 */
public abstract class SuspendLambdaImpl extends T4.SuspendLambdaImpl implements Continuation {
    public SuspendLambdaImpl(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return create((Continuation) completion, value);
    }
}
