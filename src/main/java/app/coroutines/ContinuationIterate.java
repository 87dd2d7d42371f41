/*
 * Resumption frame with slots for an iterable, iterator, result and label. p stores the result,
 * sets label's top bit and re-enters C4.p_2.c with this frame.
 */
package app.coroutines;

import java.io.Serializable;
import java.util.Iterator;

public final class ContinuationIterate extends T4.c_2 {

    public Serializable iterable;
    public Iterator iterator;
    public Object result;
    public int label;

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return C4.p_2.c(null, null, this);
    }

    public ContinuationIterate(R4.d_2 continuation) {
        super(continuation);
    }
}
