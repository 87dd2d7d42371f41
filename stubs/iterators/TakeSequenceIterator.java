package iterators;

import app.sequence.TakeSequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stub: the iterator of kotlin's TakeSequence (an anonymous class in the library), as the copy
 * builds it: yields at most count elements of the source.
 */
public final class TakeSequenceIterator implements Iterator {
    public final Iterator source;
    public int left;

    public TakeSequenceIterator(TakeSequence sequence) {
        this.source = sequence.source.iterator();
        this.left = sequence.count;
    }

    @Override
    public boolean hasNext() {
        return left > 0 && source.hasNext();
    }

    @Override
    public Object next() {
        if (left == 0) {
            throw new NoSuchElementException();
        }
        left--;
        return source.next();
    }
}
