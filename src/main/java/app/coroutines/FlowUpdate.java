package app.coroutines;

/**
 * Queued update message. If the queue is drained before block runs, CancelHandler completes store
 * with a failure.
 */
public final class FlowUpdate extends ViewState {

    public final a5.p_2 block;
    public final j5.m_2 store;
    public final FlowState parent;
    public final R4.i callerContext;

    public FlowUpdate(a5.p_2 block, j5.n_2 store, FlowState flowState, R4.i callerContext) {
        b5.h_2.f(callerContext, "callerContext");
        this.block = block;
        this.store = store;
        this.parent = flowState;
        this.callerContext = callerContext;
    }
}
