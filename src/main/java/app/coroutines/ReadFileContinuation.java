/*
 * Resumption frame for FlowMachine.readFile with a slot for an open FileInputStream. p stores the
 * result, sets the top bit of label and re-enters readFile with this frame.
 */
package app.coroutines;

import java.io.FileInputStream;

public final class ReadFileContinuation extends T4.c_2 {

    public FlowMachine frame;
    public FileInputStream stream;
    public Object result;
    public int label;
    public final FlowMachine machine;

    public ReadFileContinuation(FlowMachine machine, R4.d_2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.machine.readFile(this);
    }
}
