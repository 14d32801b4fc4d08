// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.filter;

/** A column of an entity's table, by name. */
public interface Column<T> {
    String getName();

    <E> EntityFilter<E> equalTo(T value);

    <E> EntityFilter<E> notEqualTo(T value);
}
