// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch;

import java.util.Objects;

/** An entity class with the id of one of its rows. */
public final class Key<E> {
    private final Class<E> type;
    private final Long id;

    Key(Class<E> type, Long id) {
        this.type = type;
        this.id = id;
    }

    public Class<E> getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key && ((Key<?>) o).type == type && Objects.equals(((Key<?>) o).id, id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }
}
