/*
 * Kotlin ContinuationImpl that resumes CheckinLocationHandler.dispatch. invokeSuspend keeps the
 * result and sets the top bit of label, so label 1 becomes 0x80000001. It then calls dispatch with
 * null and this frame.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CheckinLocationHandler handler;

    public DispatchContinuation(CheckinLocationHandler checkinLocationHandler, Continuation continuation) {
        super(continuation);
        this.handler = checkinLocationHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.handler.dispatch(null, this);
    }
}
