/*
 * Keeps the suspended state of a CheckinLocationHandler.handle call: a fragment, the last result
 * and a state label. On resume it records the incoming result and calls handle again, passing
 * itself as the continuation.
 */
package timeworked.ui;

import app.coroutines.CheckinLocationHandler;

import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    /**
     * Not read or written anywhere in this class itself.
     */
    public TimeWorkedFragment fragment;
    public Object result;
    public int label;
    public final CheckinLocationHandler handler;

    public FlowCollectContinuation(CheckinLocationHandler checkinLocationHandler, Continuation continuation) {
        super(continuation);
        this.handler = checkinLocationHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the handler resumes from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(null, this);
    }
}
