/*
 * Stores a source sequence and an element function in public final fields; each iterator() call
 * creates a new FilterSequenceIterator given this object, and the constructor does no validation.
 */
package app.sequence;

import iterators.FilterSequenceIterator;

import functions.ElementFunction;


import sources.SourceSequence;

import java.util.Iterator;

public final class FilterSequence implements ObjectSequence {
  public final ObjectSequence source;
  public final ElementFunction filter;
  
    public FilterSequence(SourceSequence source, O4.a_2 filter) {
        this.source = source;
        this.filter = filter;
    }
  
    @Override
    public Iterator iterator() {
        return new FilterSequenceIterator(this);
    }
}
