/*
 * ListIterator base whose add and set always throw UnsupportedOperationException, so subclasses
 * can only navigate. Both methods are final and deprecated, which flags their use at compile time.
 */
package maps.delegate;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {
    public UnmodifiableListIterator() {
        super(0);
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    public UnmodifiableListIterator(int i) {
        super(0);
    }
}
