package app.coroutines;

/**
 * Suspension frame for CheckinLocationHandler.dispatch. Resuming re-enters it with a null argument
 * and the top bit of label set.
 */
public final class DispatchContinuation extends T4.c_2 {

    public Object result;
    public int label;
    public final CheckinLocationHandler handler;

    public DispatchContinuation(CheckinLocationHandler checkinLocationHandler, R4.d_2 continuation) {
        super(continuation);
        this.handler = checkinLocationHandler;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.handler.dispatch(null, this);
    }
}
