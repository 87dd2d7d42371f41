/*
 * Runs as a hand-written Kotlin suspend lambda: create builds a fresh copy for each launch, invoke
 * starts that copy, and invokeSuspend is a two-state machine around the single suspending call
 * collectLocationStatus, ending with Unit.
 */
package timeworked.ui;

import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body launched by TimeWorkedLoadSuspend: hands the geolocation requirement results to
 * the fragment (collectLocationStatus) until the scope is cancelled.
 */
public final class TimeWorkedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimeWorkedFragment fragment;
    /**
     * label is the resume point: 0 before the first step, 1 once the suspending call has been
     * made; any other value throws.
     */
    public int label;

    public TimeWorkedCollector(TimeWorkedFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TimeWorkedCollector(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TimeWorkedCollector) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set to 1 before the call, so a suspended call that later resumes lands
                // in case 1 and isn't made a second time.
                label = 1;
                if (TimeWorkedCollectorKt.collectLocationStatus(fragment, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resumption, a failure of the suspended call arrives as result and is rethrown
                // here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
