package T4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stub: the obfuscated name of kotlin's SuspendLambda, whose create(value, completion) the shrunk
 * code declares with its parameters the other way round; the real create hands on to it.
 */
public abstract class SuspendLambdaImpl extends SuspendLambda {
    public SuspendLambdaImpl(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return create(completion, value);
    }
}
