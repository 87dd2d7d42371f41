package iterators;

import app.sequence.FilterSequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stub: the iterator of kotlin's FilteringSequence (an anonymous class in the library), as the
 * copy builds it: yields the source's elements for which the filter returns true.
 */
public final class FilterSequenceIterator implements Iterator {
    public final Iterator source;
    public final FilterSequence sequence;
    public Object nextItem;
    public boolean hasNextItem;

    public FilterSequenceIterator(FilterSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (!hasNextItem && source.hasNext()) {
            Object item = source.next();
            // Always keeps items the filter maps to true, whereas kotlin's FilteringSequence can
            // keep the false ones instead (filterNot).
            if (Boolean.TRUE.equals(sequence.filter.invoke(item))) {
                nextItem = item;
                hasNextItem = true;
            }
        }
        return hasNextItem;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        hasNextItem = false;
        return nextItem;
    }
}
