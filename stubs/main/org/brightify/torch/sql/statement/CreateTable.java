// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.sql.statement;

import android.database.sqlite.SQLiteDatabase;

import org.brightify.torch.Settings;
import org.brightify.torch.sql.ColumnDef;

import java.util.ArrayList;
import java.util.List;

/** Creates an entity's table unless it is there already. */
public class CreateTable {
    private String tableName;
    private final List<ColumnDef> columns = new ArrayList<>();

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void addColumnDef(ColumnDef column) {
        columns.add(column);
    }

    public void run(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName).append("\" (");
        for (int i = 0; i < columns.size(); i++) sql.append(i == 0 ? "" : ", ").append(columns.get(i).toSql());
        sql.append(')');
        Settings.log(sql.toString(), new String[0]);
        db.execSQL(sql.toString());
    }
}
