/*
 * Stores a source sequence and a count, rejecting a negative count with IllegalArgumentException;
 * each iterator() call creates a new TakeSequenceIterator given this object.
 */
package app.sequence;

import iterators.TakeSequenceIterator;

import java.util.Iterator;

public final class TakeSequence implements ObjectSequence {
  public final ObjectSequence source;
  public final int count;
  
    public TakeSequence(ObjectSequence source, int count) {
        this.source = source;
        this.count = count;
        // The fields are assigned before the check, and a count of -3 throws with the message
        // "count must be non-negative, but was -3.".
        if (count >= 0)
            return;
        StringBuilder sb = new StringBuilder("count must be non-negative, but was ");
        sb.append(count);
        sb.append(".");
        throw new IllegalArgumentException(sb.toString());
    }
  
    @Override
    public Iterator iterator() {
        return new TakeSequenceIterator(this);
    }
}
