/*
 * Two-argument suspend lambda that checks whether a FlowState is the very object it was built
 * with, as long as that initial state is neither a SuccessState nor a FlowFailure. h makes a fresh
 * copy through create and runs it at once.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import z2.ResultHolder;

public final class FlowCollector extends T4.SuspendLambdaImpl implements a5.p_2 {

    public Object state;
    public final FlowState initial;

    public FlowCollector(FlowState flowState, Continuation continuation) {
        super(2, continuation);
        this.initial = flowState;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        FlowState flowState = (FlowState) obj;
        return ((FlowCollector) create((Continuation) obj2, flowState)).invokeSuspend(N4.l_2.a);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        FlowCollector collector = new FlowCollector(this.initial, continuation);
        // The first argument given to h lands here and becomes the state compared in
        // invokeSuspend.
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(obj);
        FlowState current = (FlowState) this.state;
        FlowState flowState = this.initial;
        // This is a reference comparison, so an equal but separate FlowState object gives false.
        return Boolean.valueOf(!(flowState instanceof SuccessState) && !(flowState instanceof FlowFailure) && current == flowState);
    }
}
