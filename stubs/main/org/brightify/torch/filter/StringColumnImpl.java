// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.filter;

public class StringColumnImpl implements StringColumn {
    private final String name;

    public StringColumnImpl(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public <E> EntityFilter<E> equalTo(String value) {
        return EntityFilter.of(name, "=", value);
    }

    @Override
    public <E> EntityFilter<E> notEqualTo(String value) {
        return EntityFilter.of(name, "<>", value);
    }

    @Override
    public <E> EntityFilter<E> contains(String value) {
        return EntityFilter.of(name, "LIKE", "%" + value + "%");
    }

    @Override
    public <E> EntityFilter<E> startsWith(String value) {
        return EntityFilter.of(name, "LIKE", value + "%");
    }
}
