package app.sequence;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class TakeSequence implements Sequence {
  public final Sequence source;
  public final int count;
  
    /**
     * A negative count throws IllegalArgumentException and zero is accepted. The fields are
     * assigned before this check runs.
     */
    public TakeSequence(Sequence source, int count) {
        this.source = source;
        this.count = count;
        if (count >= 0)
            return;
        StringBuilder sb = new StringBuilder("count must be non-negative, but was ");
        sb.append(count);
        sb.append(".");
        throw new IllegalArgumentException(sb.toString());
    }
  
    @Override
    public Iterator iterator() {
        return new kotlin.sequences.TakeSequence(source, count).iterator();
    }
}
