/*
 * Resumption frame for FlowMachine.reloadState. p stores the result, sets the top bit of label and
 * re-enters reloadState on the same machine with this frame.
 */
package app.coroutines;

public final class ReloadStateContinuation extends T4.c_2 {

    public FlowMachine frame;
    public Object result;
    public int label;
    public final FlowMachine machine;

    public ReloadStateContinuation(FlowMachine machine, R4.d_2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.machine.reloadState(this);
    }
}
