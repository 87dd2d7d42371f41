/*
 * Resumption frame for FlowMachine.runSteps with slots for a step cursor, an iterator over steps,
 * a value and an error. p stores the resumed value in input rather than result, sets label's top
 * bit and re-enters runSteps.
 */
package app.coroutines;

import java.io.Serializable;
import java.util.Iterator;

public final class RunStepsContinuation extends T4.c_2 {

    public FlowMachine frame;
    public Object result;
    public Serializable error;
    public Object value;
    public FlowStep cursor;
    public Iterator iterator;
    public Object input;
    public int label;
    public final FlowMachine machine;

    public RunStepsContinuation(FlowMachine machine, R4.d_2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object p(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.machine.runSteps(this);
    }
}
