/*
 * Wraps an ArrayList so that add and set reject null through checkElement. The overridden queries,
 * removals, equality and hashing go straight to the delegate. AbstractList builds add(E), addAll
 * and iterator writes on add(int, E) and set, so those paths hit the same null check.
 */
package app.json;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * List decorator that stops its underlying delegate from storing null values.
 * @param <E> the element type of this list
 */
public class NullCheckedList<E> extends AbstractList<E> implements RandomAccess {
    /**
     * The constructor requires it to be non-null and keeps the given instance rather than a copy.
     * Writes made to the delegate directly therefore skip the null check.
     */
    public final ArrayList<E> delegate;

    public NullCheckedList(ArrayList<E> delegate) {
        this.delegate = Objects.requireNonNull(delegate);
    }

    /**
     * The check runs before the delegate is touched, so a null leaves the list unchanged and
     * throws NullPointerException.
     */
    @Override public void add(int index, E element) {
        delegate.add(index, checkElement(element));
    }

    /**
     * Sets an element on the underlying delegate list
     *
     * {@inheritDoc}
     *
     * @throws NullPointerException if the specified element is null
     */
    @Override public E set(int index, E element) {
        return delegate.set(index, checkElement(element));
    }

    @Override public void clear() {
        delegate.clear();
    }

    @Override public boolean remove(Object o) {
        return delegate.remove(o);
    }

    @Override public E remove(int index) {
        return delegate.remove(index);
    }

    /**
     * Returns its argument so it can be used inline inside the delegate call; a null raises
     * NullPointerException with a fixed message.
     */
    public final E checkElement(E element) {
        if (element == null) {
            throw new NullPointerException("Element must be non-null");
        }

        return element;
    }

    @Override public Object[] toArray() {
        return delegate.toArray();
    }

    @Override public <T> T[] toArray(T[] a) {
        return delegate.toArray(a);
    }

    @Override public boolean removeAll(Collection<?> c) {
        return delegate.removeAll(c);
    }

    @Override public boolean retainAll(Collection<?> c) {
        return delegate.retainAll(c);
    }

    @Override public int size() {
        return delegate.size();
    }

    @Override public boolean contains(Object o) {
        return delegate.contains(o);
    }

    @Override public E get(int index) {
        return delegate.get(index);
    }

    @Override public int indexOf(Object o) {
        return delegate.indexOf(o);
    }

    @Override public int lastIndexOf(Object o) {
        return delegate.lastIndexOf(o);
    }

    /**
     * Equality and hashing come from the delegate, so this list equals any List holding the same
     * elements in the same order.
     */
    @Override public boolean equals(Object o) {
        return delegate.equals(o);
    }

    @Override public int hashCode() {
        return delegate.hashCode();
    }
}
