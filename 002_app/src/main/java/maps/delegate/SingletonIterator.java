/*
 * Iterator over exactly one element. The first call to next returns the element and sets consumed;
 * after that, hasNext is false and next throws NoSuchElementException.
 */
package maps.delegate;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
    public boolean consumed;
    public final Object element;

    public SingletonIterator(Object obj) {
        super(0);
        this.element = obj;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.element;
        }
        throw new NoSuchElementException();
    }
}
