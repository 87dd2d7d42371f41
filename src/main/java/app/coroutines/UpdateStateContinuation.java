/*
 * Resumption frame for FlowMachine.updateState. p stores the result, sets label's top bit and
 * calls updateState with this frame and null for both other arguments.
 */
package app.coroutines;

public final class UpdateStateContinuation extends T4.c_2 {

    public FlowMachine frame;
    public Object value;
    public Object data;
    public Object result;
    public int label;
    public final FlowMachine machine;

    public UpdateStateContinuation(FlowMachine machine, R4.d_2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.machine.updateState(this, null, null);
    }
}
