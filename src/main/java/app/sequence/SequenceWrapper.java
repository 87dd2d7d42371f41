/*
 * Adapts an ObjectSequence to Iterable, for for-each loops, by returning the wrapped sequence's
 * own iterator on every call.
 */
package app.sequence;

import sources.SourceSequence;

import java.util.Iterator;

public final class SequenceWrapper implements Iterable {
  public final ObjectSequence source;
  
    public SequenceWrapper(SourceSequence source) {
        this.source = source;
    }
  
    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
