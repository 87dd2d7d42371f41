/*
 * Resumption frame for FlowMachine.handleUpdate. p saves the result, sets label's top bit while
 * keeping its low bits, and calls handleUpdate again with the machine, null and this frame.
 */
package app.coroutines;

public final class HandleUpdateContinuation extends T4.c_2 {

    public Object value;
    public FlowMachine frame;
    public j5.m_2 store;
    public Object result;
    public int label;
    public final FlowMachine machine;

    public HandleUpdateContinuation(FlowMachine machine, R4.d_2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowMachine.handleUpdate(this.machine, null, this);
    }
}
