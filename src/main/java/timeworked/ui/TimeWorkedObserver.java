/*
 * Runs as the same two-state suspend lambda as the collector, carrying the fragment and two view
 * bindings into the one suspending call observeTimeWorked. Each launch gets a fresh instance from
 * create, so label starts at 0 every time.
 */
package timeworked.ui;

import databinding.FragmentTimeWorkedBinding;

import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body launched by TimeWorkedLoadSuspend: redraws the time-worked bar from the view
 * model's state (observeTimeWorked) until the scope is cancelled.
 */
public final class TimeWorkedObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimeWorkedFragment fragment;
    /**
     * primary and secondary reach observeTimeWorked unchanged, and create copies both into each
     * new instance.
     */
    public final FragmentTimeWorkedBinding primary;
    public final FragmentTimeWorkedBinding secondary;
    public int label;

    public TimeWorkedObserver(TimeWorkedFragment fragment, FragmentTimeWorkedBinding primary, FragmentTimeWorkedBinding secondary, Continuation continuation) {
        // The 2 passed to SuspendLambda is the lambda's arity: the scope plus the continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TimeWorkedObserver(fragment, primary, secondary, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope argument, and the first step starts with Unit as its result.
        return ((TimeWorkedObserver) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Setting label before the call sends a later resumption to case 1, which ends the
                // coroutine with Unit.
                label = 1;
                if (TimeWorkedObserverKt.observeTimeWorked(fragment, primary, secondary, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure delivered when the suspended call resumes is rethrown here instead of
                // being swallowed.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
