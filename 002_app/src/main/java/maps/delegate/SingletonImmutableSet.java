/*
 * An immutable set holding exactly one non-null element. Membership, hashing and printing all
 * defer to that element, and both iterators yield it once through SingletonIterator.
 */
package maps.delegate;

import java.util.Iterator;

import d0.Formatting;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        super(0);
        // getClass() throws NullPointerException for a null argument, so a null element is
        // rejected when the set is built.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        // Writes the element at index 0, ignoring i, and reports one element copied.
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // contains(null) is false, since equals on the element is called with null.
        return this.element.equals(obj);
    }

    @Override
    public final UnmodifiableIterator listIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int hashCode() {
        // Equals the one-member sum that SetHashes.hashSet gives, so it matches any equal Set.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return Formatting.format("[", this.element.toString(), "]");
    }
}
