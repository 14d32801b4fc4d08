/*
 * Maps TableDetails objects to and from rows of one SQLite table, using two cursor marshallers:
 * one for a list of strings and one for a long id. The static create() method builds an instance,
 * and its constructor fetches both marshallers. createTable then uses their affinities to define
 * the schema. createFromCursor and toContentValues use the same marshallers to read and write the
 * "columns" and "id" columns. The id column is an autoincrement primary key that getIdColumn
 * exposes and createKey pairs with the entity class.
 */
package org.brilero.torch.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.brilero.torch.EntityMetadata;
import org.brilero.torch.Key;
import org.brilero.torch.KeyFactory;
import org.brilero.torch.annotation.Entity;
import org.brilero.torch.filter.GenericColumn;
import org.brilero.torch.filter.GenericColumnImpl;
import org.brilero.torch.filter.NumberColumn;
import org.brilero.torch.filter.NumberColumnImpl;
import org.brilero.torch.marshall.cursor.ArrayListCursorMarshaller;
import org.brilero.torch.marshall.cursor.LongCursorMarshaller;
import org.brilero.torch.marshall.stream.StringStreamMarshaller;
import org.brilero.torch.sql.ColumnDef;
import org.brilero.torch.sql.constraint.ColumnConstraint;
import org.brilero.torch.sql.statement.CreateTable;
import org.brilero.torch.util.MigrationAssistant;
import org.brilero.torch.util.MigrationException;

/**
 * Torch metadata for the {@link TableDetails} entity.
 */
public final class TableDetails$ implements EntityMetadata<TableDetails> {

    /**
     * The name "columns" must match the literal used in createTable, createFromCursor,
     * toContentValues and getColumns, or filters built on this column miss the stored data.
     */
    public static final GenericColumn<List<String>> columns = new GenericColumnImpl<List<String>>("columns");

    public static final NumberColumn<Long> id = new NumberColumnImpl<Long>("id");

    private final ArrayListCursorMarshaller<String> columnsMarshaller;

    private final LongCursorMarshaller idMarshaller;

    /**
     * Private, so the only way to get an instance is the static create() method.
     */
    private TableDetails$() {

        // The list marshaller is handed a string stream marshaller, which it uses for each element
        // of the List<String>.
        columnsMarshaller = ArrayListCursorMarshaller.getInstance(StringStreamMarshaller.getInstance());
        idMarshaller = LongCursorMarshaller.getInstance();
    }

    @Override
    public void createTable(SQLiteDatabase db) {

        CreateTable createTable = new CreateTable();
        createTable.setTableName(getTableName());

        ColumnDef columndef;

        columndef = new ColumnDef();
        columndef.setName("columns");
        // Each column's type comes from its marshaller's affinity, so the schema matches how
        // values are stored.
        columndef.setTypeAffinity(columnsMarshaller.getAffinity());
        createTable.addColumnDef(columndef);

        columndef = new ColumnDef();
        columndef.setName("id");
        columndef.setTypeAffinity(idMarshaller.getAffinity());

        // The constraint is attached to the id column definition and names that same column,
        // making id the table's autoincrementing primary key.
        ColumnConstraint.PrimaryKey primaryKey = new ColumnConstraint.PrimaryKey();
        primaryKey.setAutoIncrement(true);
        primaryKey.setColumnName(columndef.getName());
        columndef.addColumnConstraint(primaryKey);

        createTable.addColumnDef(columndef);

        createTable.run(db);
    }

    @Override
    public TableDetails createFromCursor(Cursor cursor) throws Exception {

        TableDetails entity = new TableDetails();

        // Values are read by column name rather than position, so they do not depend on the
        // cursor's column order.
        entity.columns = columnsMarshaller.unmarshall(cursor, "columns");
        entity.id = idMarshaller.unmarshall(cursor, "id");

        return entity;
    }

    @Override
    public ContentValues toContentValues(TableDetails entity) throws Exception {

        ContentValues values = new ContentValues();

        // The id is written alongside the list, so both columns go into the same ContentValues.
        columnsMarshaller.marshall(values, "columns", entity.columns);
        idMarshaller.marshall(values, "id", entity.id);

        return values;
    }

    @Override
    public void migrate(MigrationAssistant<TableDetails> assistant, String oldVersion, String newVersion) throws Exception {

        String migrationFunctionName = oldVersion + "->" + newVersion;

        // Every call throws, whatever the two version strings are, with a message naming both
        // versions.
        throw new MigrationException("Unable to migrate entity! Could not find migration path from " + oldVersion
                + " to " + newVersion);
    }

    @Override
    public NumberColumn<Long> getIdColumn() {
        return id;
    }

    @Override
    public String[] getColumns() {
        // Lists the columns in the same order createTable defines them.
        return new String[] { "columns", "id" };
    }

    @Override
    public String getTableName() {
        // This is the class's package and name with dots as underscores:
        // org.brilero.torch.model.TableDetails becomes org_brilero_torch_model_TableDetails.
        return "org_brilero_torch_model_TableDetails";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public Entity.MigrationType getMigrationType() {
        return Entity.MigrationType.MIGRATE;
    }

    @Override
    public Long getEntityId(TableDetails entity) {
        return entity.id;
    }

    @Override
    public void setEntityId(TableDetails entity, Long id) {
        entity.id = id;
    }

    @Override
    public Class<TableDetails> getEntityClass() {
        return TableDetails.class;
    }

    @Override
    public Key<TableDetails> createKey(TableDetails entity) {

        // The key combines the entity class with the entity's current id value from getEntityId.
        return KeyFactory.create(getEntityClass(), getEntityId(entity));
    }

    /**
     * Each call returns a new instance with its own marshaller references.
     */
    public static TableDetails$ create() {
        return new TableDetails$();
    }
}
