package app.sequence;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SequenceWrapper implements Iterable {
  public final Sequence source;
  
    public SequenceWrapper(Sequence source) {
        this.source = source;
    }
  
    @Override
    public Iterator iterator() {
        // Delegates directly, so each call returns the source's own iterator.
        return source.iterator();
    }
}
