/*
 * Resumption frame for FlowStep.run, which it holds in the field machine. p stores the resumed
 * value in input, sets the top bit of label and calls run with null and this frame.
 */
package app.coroutines;

public final class StepContinuation extends T4.c_2 {

    public Object item;
    public Object value;
    public Object state;
    public b5.n_2 holder;
    public FlowMachine frame;
    public Object input;
    public int label;
    public final FlowStep machine;

    public StepContinuation(FlowStep flow, R4.d_2 completion) {
        super(completion);
        this.machine = flow;
    }

    @Override
    public final Object p(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.machine.run(null, this);
    }
}
