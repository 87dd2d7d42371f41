/*
 * Coroutine body that, run in a CoroutineScope, starts two child coroutines, a TimeWorkedObserver
 * over the fragment and both bindings and a TimeWorkedCollector over the fragment, then finishes
 * at once without waiting for them. create copies the captured fields into a fresh instance that
 * holds the scope, and invoke runs that instance.
 */
package timeworked.ui;

import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;

import kotlinx.coroutines.CoroutineScope;
import j5.Builders;

import z2.ResultHolder;

import databinding.FragmentTimeWorkedBinding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import T4.SuspendLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class TimeWorkedLoadSuspend extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so it must be filled before
     * the body runs.
     */
    public Object scope;
    public final TimeWorkedFragment fragment;
    public final FragmentTimeWorkedBinding firstStream;
    public final FragmentTimeWorkedBinding secondStream;

    public TimeWorkedLoadSuspend(TimeWorkedFragment timeWorkedFragment, FragmentTimeWorkedBinding stream, FragmentTimeWorkedBinding stream2, Continuation continuation) {
        super(2, continuation);
        this.fragment = timeWorkedFragment;
        this.firstStream = stream;
        this.secondStream = stream2;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        TimeWorkedFragment timeWorkedFragment = this.fragment;
        FragmentTimeWorkedBinding stream = this.firstStream;
        FragmentTimeWorkedBinding stream2 = this.secondStream;
        TimeWorkedLoadSuspend timeWorkedLoadSuspend = new TimeWorkedLoadSuspend(timeWorkedFragment, stream, stream2, continuation);
        timeWorkedLoadSuspend.scope = obj;
        return timeWorkedLoadSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope arrives first and the continuation second, while create takes them the other
        // way round.
        TimeWorkedLoadSuspend timeWorkedLoadSuspend = (TimeWorkedLoadSuspend) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped; invoke always returns Unit.
        timeWorkedLoadSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the incoming result first; the launches happen only if this call returns
        // normally.
        ResultHolder.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TimeWorkedFragment timeWorkedFragment = this.fragment;
        Builders.launch(coroutineScope, null, new TimeWorkedObserver(timeWorkedFragment, this.firstStream, this.secondStream, null), 3);
        Builders.launch(coroutineScope, null, new TimeWorkedCollector(timeWorkedFragment, null), 3);
        return Unit.INSTANCE;
    }
}
