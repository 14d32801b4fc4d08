// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.filter;

import java.util.ArrayList;
import java.util.List;

/** A WHERE condition with its arguments; and/or join two conditions. */
public final class EntityFilter<E> {
    private final String sql;
    private final List<String> args;

    EntityFilter(String sql, List<String> args) {
        this.sql = sql;
        this.args = args;
    }

    public EntityFilter<E> and(EntityFilter<?> other) {
        return join("AND", other);
    }

    public EntityFilter<E> or(EntityFilter<?> other) {
        return join("OR", other);
    }

    private EntityFilter<E> join(String operator, EntityFilter<?> other) {
        List<String> joined = new ArrayList<>(args);
        joined.addAll(other.args);
        return new EntityFilter<>("(" + sql + ") " + operator + " (" + other.sql + ")", joined);
    }

    public String getSql() {
        return sql;
    }

    public List<String> getArgs() {
        return args;
    }

    static <E> EntityFilter<E> of(String column, String operator, Object value) {
        List<String> args = new ArrayList<>();
        if (value == null) {
            return new EntityFilter<>("\"" + column + "\" " + ("=".equals(operator) ? "IS NULL" : "IS NOT NULL"), args);
        }
        args.add(String.valueOf(value));
        return new EntityFilter<>("\"" + column + "\" " + operator + " ?", args);
    }
}
