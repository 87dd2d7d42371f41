/*
 * Carries the state of a suspended SessionDataStore.cleanup call. It saves no other fields, only
 * label for the resume point and result for the value delivered on resumption.
 */
package session.config;

import coroutinebase.ContinuationImpl;
import coroutines.Continuation;

public final class SessionCleanupContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SessionDataStore this$0;

    public SessionCleanupContinuation(SessionDataStore sessionDataStore, Continuation continuation) {
        super(continuation);
        this.this$0 = sessionDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cleanup(null, null, this);
    }
}
