package app.sequence;

import kotlin.sequences.FilteringSequence;

import kotlin.jvm.functions.Function1;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class FilterSequence implements Sequence {
  public final Sequence source;
  public final Function1 filter;
  
    /**
     * Stores the filter without applying it. Each iterator() call builds a new
     * filtering iterator over this sequence.
     */
    public FilterSequence(Sequence source, Function1 filter) {
        this.source = source;
        this.filter = filter;
    }
  
    @Override
    public Iterator iterator() {
        return new FilteringSequence(source, true, filter).iterator();
    }
}
