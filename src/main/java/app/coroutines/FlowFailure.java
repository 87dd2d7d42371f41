/*
 * FlowState variant that keeps the Throwable it was built with; FlowCollector's check returns
 * false for it.
 */
package app.coroutines;

public final class FlowFailure extends FlowState {
    public final Throwable failure;

    public FlowFailure(Throwable cause) {
        b5.h_2.f(cause, "finalException");
        this.failure = cause;
    }
}
