/*
 * Resumption frame for FlowMachine.writeFile with slots for the target File and two
 * FileOutputStream references. p stores the result, sets label's top bit and calls writeFile with
 * this frame and null.
 */
package app.coroutines;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteFileContinuation extends T4.c_2 {

    public FlowMachine frame;
    public File file;
    public FileOutputStream stream;
    public FileOutputStream output;
    public Object result;
    public int label;
    public final FlowMachine machine;

    public WriteFileContinuation(FlowMachine machine, R4.d_2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.machine.writeFile(this, null);
    }
}
