/*
 * Resumption frame for FlowMachine.readData with value and data slots. p stores the result, sets
 * label's top bit and re-enters readData with this frame.
 */
package app.coroutines;

public final class ReadDataContinuation extends T4.c_2 {

    public Object value;
    public Object data;
    public Object result;
    public int label;
    public final FlowMachine machine;

    public ReadDataContinuation(FlowMachine machine, R4.d_2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.machine.readData(this);
    }
}
