/*
 * Describes the InternetInternal entity to Torch: column handles, table creation, conversion
 * between cursor rows, ContentValues and objects, and id and key access. Each field is converted
 * by a marshaller of matching type. createTable, createFromCursor, toContentValues and getColumns
 * all list the same seven columns under the same names, so a new field has to be added to all
 * four. Instances come only from create, since the constructor is private.
 */
package cz.lorrolin.netmonster.internet;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.brightify.torch.EntityMetadata;
import org.brightify.torch.Key;
import org.brightify.torch.KeyFactory;
import org.brightify.torch.annotation.Entity;
import org.brightify.torch.filter.NumberColumn;
import org.brightify.torch.filter.NumberColumnImpl;
import org.brightify.torch.filter.StringColumn;
import org.brightify.torch.filter.StringColumnImpl;
import org.brightify.torch.marshall.cursor.IntegerCursorMarshaller;
import org.brightify.torch.marshall.cursor.LongCursorMarshaller;
import org.brightify.torch.marshall.cursor.StringCursorMarshaller;
import org.brightify.torch.sql.ColumnDef;
import org.brightify.torch.sql.constraint.ColumnConstraint;
import org.brightify.torch.sql.statement.CreateTable;
import org.brightify.torch.util.MigrationAssistant;
import org.brightify.torch.util.MigrationException;

public final class InternetInternal$
    implements EntityMetadata<InternetInternal>
{

    // Columns.
    public static final StringColumn date = new StringColumnImpl("date");
    /**
     * Each handle names one table column for Torch queries; its string must equal the name used in
     * createTable.
     */
    public static final StringColumn country = new StringColumnImpl("country");
    public static final NumberColumn<Integer> code = new NumberColumnImpl("code");
    public static final NumberColumn<Integer> refreshingFrequency = new NumberColumnImpl("refreshingFrequency");
    public static final NumberColumn<Long> dateHash = new NumberColumnImpl("dateHash");
    public static final NumberColumn<Long> id = new NumberColumnImpl("id");
    public static final StringColumn operator = new StringColumnImpl("operator");
    // Cursor marshallers
    private final StringCursorMarshaller dateMarshaller = StringCursorMarshaller.getInstance();
    /**
     * There is one marshaller per column, chosen by field type; each supplies the SQLite affinity
     * for createTable and does the reading and writing.
     */
    private final StringCursorMarshaller countryMarshaller = StringCursorMarshaller.getInstance();
    private final IntegerCursorMarshaller codeMarshaller = IntegerCursorMarshaller.getInstance();
    private final IntegerCursorMarshaller refreshingFrequencyMarshaller = IntegerCursorMarshaller.getInstance();
    private final LongCursorMarshaller dateHashMarshaller = LongCursorMarshaller.getInstance();
    private final LongCursorMarshaller idMarshaller = LongCursorMarshaller.getInstance();
    private final StringCursorMarshaller operatorMarshaller = StringCursorMarshaller.getInstance();

    private InternetInternal$() {
    }

    /**
     * Defines the columns in the same order as getColumns and runs the statement once, after all
     * are added.
     */
    public void createTable(SQLiteDatabase db) {
        CreateTable createTable = new CreateTable();

        // Taken from getTableName so the two cannot drift apart.
        createTable.setTableName(getTableName());

        ColumnDef column;

        column = new ColumnDef();
        column.setName("date");
        column.setTypeAffinity(dateMarshaller.getAffinity());

        createTable.addColumnDef(column);

        column = new ColumnDef();
        column.setName("country");
        column.setTypeAffinity(countryMarshaller.getAffinity());

        createTable.addColumnDef(column);

        column = new ColumnDef();
        column.setName("code");
        column.setTypeAffinity(codeMarshaller.getAffinity());

        createTable.addColumnDef(column);

        column = new ColumnDef();
        column.setName("refreshingFrequency");
        column.setTypeAffinity(refreshingFrequencyMarshaller.getAffinity());

        createTable.addColumnDef(column);

        column = new ColumnDef();
        column.setName("dateHash");
        column.setTypeAffinity(dateHashMarshaller.getAffinity());

        createTable.addColumnDef(column);

        column = new ColumnDef();
        column.setName("id");
        column.setTypeAffinity(idMarshaller.getAffinity());

        ColumnConstraint.PrimaryKey primaryKey;
        primaryKey = new ColumnConstraint.PrimaryKey();
        // id is the only constrained column: an autoincrementing primary key, so SQLite can assign
        // ids to new rows.
        primaryKey.setAutoIncrement(true);
        primaryKey.setColumnName(column.getName());
        column.addColumnConstraint(primaryKey);

        createTable.addColumnDef(column);

        column = new ColumnDef();
        column.setName("operator");
        column.setTypeAffinity(operatorMarshaller.getAffinity());

        createTable.addColumnDef(column);

        createTable.run(db);
    }

    public InternetInternal createFromCursor(Cursor cursor) throws Exception {
        InternetInternal internal = new InternetInternal();

        // Reads each column by name, so the cursor must contain every column listed by getColumns.
        internal.date = dateMarshaller.unmarshall(cursor, "date");
        internal.country = countryMarshaller.unmarshall(cursor, "country");
        internal.code = codeMarshaller.unmarshall(cursor, "code");
        internal.refreshingFrequency = refreshingFrequencyMarshaller.unmarshall(cursor, "refreshingFrequency");
        internal.dateHash = dateHashMarshaller.unmarshall(cursor, "dateHash");
        internal.id = idMarshaller.unmarshall(cursor, "id");
        internal.operator = operatorMarshaller.unmarshall(cursor, "operator");

        return internal;
    }

    public ContentValues toContentValues(InternetInternal internal)
            throws Exception {
        ContentValues values = new ContentValues();

        dateMarshaller.marshall(values, "date", internal.date);
        countryMarshaller.marshall(values, "country", internal.country);
        // Primitive fields are boxed; id and the strings are passed as they are, so they may be
        // null.
        codeMarshaller.marshall(values, "code", Integer.valueOf(internal.code));
        refreshingFrequencyMarshaller.marshall(values, "refreshingFrequency", Integer.valueOf(internal.refreshingFrequency));
        dateHashMarshaller.marshall(values, "dateHash", Long.valueOf(internal.dateHash));
        idMarshaller.marshall(values, "id", internal.id);
        operatorMarshaller.marshall(values, "operator", internal.operator);

        return values;
    }

    public void migrate(MigrationAssistant<InternetInternal> assistant, String fromVersion, String toVersion)
            throws Exception {
        String migrationPath = fromVersion + "->" + toVersion;

        // Every pair of versions ends in MigrationException, so no migration between versions is
        // possible here.
        throw new MigrationException("Unable to migrate entity! Could not find migration path from " + fromVersion + " to " + toVersion);
    }

    public NumberColumn<Long> getIdColumn() {
        // Returns the same static id handle declared above.
        return id;
    }

    public String[] getColumns() {
        // The order matches createTable; createFromCursor reads by name and does not depend on it.
        return new String[]{"date", "country", "code", "refreshingFrequency", "dateHash", "id", "operator"};
    }

    public String getTableName() {
        return "cz_lorrolin_netmonster_internet_InternetInternal";
    }

    public String getVersion() {
        return "1.0.0";
    }

    public Entity.MigrationType getMigrationType() {
        return Entity.MigrationType.MIGRATE;
    }

    public Long getEntityId(InternetInternal entity) {
        // Null for an entity made with new until an id is set.
        return entity.id;
    }

    public void setEntityId(InternetInternal entity, Long id) {
        entity.id = id;
    }

    public Class<InternetInternal> getEntityClass() {
        return InternetInternal.class;
    }

    public Key<InternetInternal> createKey(InternetInternal entity) {
        // Built from the entity class and its current id.
        return KeyFactory.create(getEntityClass(), getEntityId(entity));
    }

    public static InternetInternal$ create() {
        // Each call returns a new metadata object.
        return new InternetInternal$();
    }

}
