/*
 * Bidirectional list iterator driven by a cursor that runs from 0 to size; subclasses only supply
 * getElement. next returns the element at the cursor and then advances. previous steps back first
 * and then returns. For example, with size 3 and position 1, next returns element 1 and moves the
 * cursor to 2; previous then returns element 1 again.
 */
package maps.delegate;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends UnmodifiableListIterator {
    public final int size;
    public int position;

    public IndexedListIterator(int i, int i2) {
        super(0);
        // The start position must lie in 0..size inclusive, so an iterator may start at the end,
        // where only previous works.
        Preconditions.checkPosition(i2, i, "index");
        this.size = i;
        this.position = i2;
    }

    public abstract Object getElement(int i);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
