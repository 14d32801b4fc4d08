// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.sql;

import org.brightify.torch.sql.constraint.ColumnConstraint;

import java.util.ArrayList;
import java.util.List;

/** One column of a CREATE TABLE: name, type affinity and constraints. */
public class ColumnDef {
    private String name;
    private String typeAffinity;
    private final List<ColumnConstraint> constraints = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeAffinity(String typeAffinity) {
        this.typeAffinity = typeAffinity;
    }

    public void addColumnConstraint(ColumnConstraint constraint) {
        constraints.add(constraint);
    }

    public String toSql() {
        StringBuilder sql = new StringBuilder("\"").append(name).append("\" ").append(typeAffinity);
        for (ColumnConstraint constraint : constraints) sql.append(' ').append(constraint.toSql());
        return sql.toString();
    }
}
