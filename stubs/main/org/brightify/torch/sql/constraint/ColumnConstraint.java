// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.sql.constraint;

public abstract class ColumnConstraint {
    private String columnName;

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public abstract String toSql();

    public static class PrimaryKey extends ColumnConstraint {
        private boolean autoIncrement;

        public void setAutoIncrement(boolean autoIncrement) {
            this.autoIncrement = autoIncrement;
        }

        @Override
        public String toSql() {
            return autoIncrement ? "PRIMARY KEY AUTOINCREMENT" : "PRIMARY KEY";
        }
    }
}
