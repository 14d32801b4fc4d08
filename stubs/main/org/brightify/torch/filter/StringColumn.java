// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.filter;

public interface StringColumn extends Column<String> {
    <E> EntityFilter<E> contains(String value);

    <E> EntityFilter<E> startsWith(String value);
}
