// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.filter;

public interface NumberColumn<T> extends Column<T> {
    <E> EntityFilter<E> greaterThan(T value);

    <E> EntityFilter<E> greaterThanOrEqualTo(T value);

    <E> EntityFilter<E> lessThan(T value);

    <E> EntityFilter<E> lessThanOrEqualTo(T value);
}
