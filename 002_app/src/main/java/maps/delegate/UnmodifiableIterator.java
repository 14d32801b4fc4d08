/*
 * A base class for iterators whose remove always throws UnsupportedOperationException, leaving
 * subclasses to supply only hasNext and next.
 */
package maps.delegate;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    public UnmodifiableIterator() {}

    @Override
    @Deprecated
    public final void remove() {
        // remove is final, so no subclass can allow removal.
        throw new UnsupportedOperationException();
    }

    public UnmodifiableIterator(int i) {}
}
