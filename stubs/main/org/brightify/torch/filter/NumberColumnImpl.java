// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.filter;

public class NumberColumnImpl<T> implements NumberColumn<T> {
    private final String name;

    public NumberColumnImpl(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public <E> EntityFilter<E> equalTo(T value) {
        return EntityFilter.of(name, "=", value);
    }

    @Override
    public <E> EntityFilter<E> notEqualTo(T value) {
        return EntityFilter.of(name, "<>", value);
    }

    @Override
    public <E> EntityFilter<E> greaterThan(T value) {
        return EntityFilter.of(name, ">", value);
    }

    @Override
    public <E> EntityFilter<E> greaterThanOrEqualTo(T value) {
        return EntityFilter.of(name, ">=", value);
    }

    @Override
    public <E> EntityFilter<E> lessThan(T value) {
        return EntityFilter.of(name, "<", value);
    }

    @Override
    public <E> EntityFilter<E> lessThanOrEqualTo(T value) {
        return EntityFilter.of(name, "<=", value);
    }
}
