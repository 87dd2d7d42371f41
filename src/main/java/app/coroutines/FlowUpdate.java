/*
 * ViewState message that pairs an a5.p_2 block with the CompletableDeferred awaiting its outcome,
 * the FlowState it started from and the caller's CoroutineContext. CancelHandler fails store with
 * the given cause or with a CancellationException.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableDeferred;

public final class FlowUpdate extends ViewState {

    public final a5.p_2 block;
    public final CompletableDeferred store;
    public final FlowState parent;
    public final CoroutineContext callerContext;

    public FlowUpdate(a5.p_2 block, CompletableDeferred store, FlowState flowState, CoroutineContext callerContext) {
        b5.h_2.f(callerContext, "callerContext");
        this.block = block;
        this.store = store;
        this.parent = flowState;
        this.callerContext = callerContext;
    }
}
