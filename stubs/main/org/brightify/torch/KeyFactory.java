// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch;

public final class KeyFactory {
    private KeyFactory() {
    }

    public static <E> Key<E> create(Class<E> type, Long id) {
        return new Key<>(type, id);
    }
}
