package T4;

/**
 * Stub: the obfuscated name of kotlin's ContinuationImpl (as coroutinebase.ContinuationImpl), whose
 * invokeSuspend the copies name p; invokeSuspend hands on to p.
 */
public abstract class c_2 extends coroutinebase.ContinuationImpl {
    public c_2(R4.d_2 completion) {
        super(completion);
    }

    public abstract Object p(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return p(result);
    }
}
