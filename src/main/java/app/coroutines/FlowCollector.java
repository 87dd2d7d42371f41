package app.coroutines;

import z2.v0_2;

/**
 * Yields true while the state seen is the very instance passed as initial, and initial is neither
 * SuccessState nor FlowFailure.
 */
public final class FlowCollector extends T4.h_2 implements a5.p_2 {

    public Object state;
    public final FlowState initial;

    public FlowCollector(FlowState flowState, R4.d_2 continuation) {
        super(2, continuation);
        this.initial = flowState;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        FlowState flowState = (FlowState) obj;
        // Every call runs on a fresh copy holding the given state, so this instance is never
        // changed.
        return ((FlowCollector) n((R4.d_2) obj2, flowState)).p(N4.l_2.a);
    }

    @Override
    public final R4.d_2 n(R4.d_2 continuation, Object obj) {
        FlowCollector collector = new FlowCollector(this.initial, continuation);
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object p(Object obj) {
        S4.a_2 coroutineSingletons = S4.a_2.COROUTINE_SUSPENDED;
        v0_2.q(obj);
        FlowState current = (FlowState) this.state;
        FlowState flowState = this.initial;
        // The check uses identity, not equals, so an equal but new state counts as changed.
        return Boolean.valueOf(!(flowState instanceof SuccessState) && !(flowState instanceof FlowFailure) && current == flowState);
    }
}
