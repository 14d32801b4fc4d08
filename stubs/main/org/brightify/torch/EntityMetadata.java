// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.brightify.torch.annotation.Entity;
import org.brightify.torch.filter.NumberColumn;
import org.brightify.torch.util.MigrationAssistant;

/** What Torch knows of one entity class: its table, columns and the conversions of a row. */
public interface EntityMetadata<E> {
    void createTable(SQLiteDatabase db);

    E createFromCursor(Cursor cursor) throws Exception;

    ContentValues toContentValues(E entity) throws Exception;

    void migrate(MigrationAssistant<E> assistant, String oldVersion, String newVersion) throws Exception;

    NumberColumn<Long> getIdColumn();

    String[] getColumns();

    String getTableName();

    String getVersion();

    Entity.MigrationType getMigrationType();

    Long getEntityId(E entity);

    void setEntityId(E entity, Long id);

    Class<E> getEntityClass();

    Key<E> createKey(E entity);
}
