/*
 * Maps the CellDB entity onto a SQLite table for the Torch library. Static column handles serve
 * queries, and one marshaller per field converts between Java values and stored values.
 * createTable, createFromCursor and toContentValues all walk the same twelve columns by name, so a
 * row written by toContentValues is read back by createFromCursor. id is both the autoincrement
 * primary key and the entity key. Instances come only from create(), and the table name and
 * version string identify the stored schema that migrate is asked to move between.
 */
package cz.lorrolin.netmonster.network;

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
import org.brightify.torch.marshall.cursor.DoubleCursorMarshaller;
import org.brightify.torch.marshall.cursor.IntegerCursorMarshaller;
import org.brightify.torch.marshall.cursor.LongCursorMarshaller;
import org.brightify.torch.marshall.cursor.StringCursorMarshaller;
import org.brightify.torch.sql.ColumnDef;
import org.brightify.torch.sql.constraint.ColumnConstraint;
import org.brightify.torch.sql.statement.CreateTable;
import org.brightify.torch.util.MigrationAssistant;
import org.brightify.torch.util.MigrationException;

public final class CellDB$ implements EntityMetadata<CellDB> {

    /**
     * Typed column handles for building filters; each string must equal the column name used in
     * createTable, getColumns and the marshall calls, or a filter would name a column the table
     * does not have.
     */
    public static final NumberColumn<Integer> Type = new NumberColumnImpl<>("Type");
    public static final NumberColumn<Integer> MNC = new NumberColumnImpl<>("MNC");
    public static final NumberColumn<Integer> NetworkType = new NumberColumnImpl<>("NetworkType");
    public static final NumberColumn<Double> lon = new NumberColumnImpl<>("lon");
    public static final NumberColumn<Long> id = new NumberColumnImpl<>("id");
    public static final NumberColumn<Integer> MCC = new NumberColumnImpl<>("MCC");
    public static final NumberColumn<Integer> Code = new NumberColumnImpl<>("Code");
    public static final NumberColumn<Long> Date = new NumberColumnImpl<>("Date");
    public static final NumberColumn<Double> lat = new NumberColumnImpl<>("lat");
    public static final NumberColumn<Integer> CID = new NumberColumnImpl<>("CID");
    public static final NumberColumn<Integer> LAC = new NumberColumnImpl<>("LAC");
    public static final StringColumn Location = new StringColumnImpl("Location");

    /**
     * One marshaller per field, matching the Java type of the entity field: int fields use the
     * integer marshaller, id and Date the long one, lat and lon the double one, and Location the
     * string one. The same marshaller also supplies the column's type affinity in createTable, so
     * the schema and the conversion agree.
     */
    private final IntegerCursorMarshaller TypeMarshaller = IntegerCursorMarshaller.getInstance();
    private final IntegerCursorMarshaller MNCMarshaller = IntegerCursorMarshaller.getInstance();
    private final IntegerCursorMarshaller NetworkTypeMarshaller = IntegerCursorMarshaller.getInstance();
    private final DoubleCursorMarshaller lonMarshaller = DoubleCursorMarshaller.getInstance();
    private final LongCursorMarshaller idMarshaller = LongCursorMarshaller.getInstance();
    private final IntegerCursorMarshaller MCCMarshaller = IntegerCursorMarshaller.getInstance();
    private final IntegerCursorMarshaller CodeMarshaller = IntegerCursorMarshaller.getInstance();
    private final LongCursorMarshaller DateMarshaller = LongCursorMarshaller.getInstance();
    private final DoubleCursorMarshaller latMarshaller = DoubleCursorMarshaller.getInstance();
    private final IntegerCursorMarshaller CIDMarshaller = IntegerCursorMarshaller.getInstance();
    private final IntegerCursorMarshaller LACMarshaller = IntegerCursorMarshaller.getInstance();
    private final StringCursorMarshaller LocationMarshaller = StringCursorMarshaller.getInstance();

    private CellDB$() {
        // Prevent outside instantiation
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // Collects every column definition first and executes the statement only at the end
        // through run, so a column added after that call would not be part of the table.
        CreateTable table = new CreateTable();
        table.setTableName(getTableName());

        {
            // Each block scopes its own column variable, so blocks do not clash on the name; the
            // order of the blocks sets the column order in the CREATE TABLE statement.
            ColumnDef column = new ColumnDef();
            column.setName("Type");
            column.setTypeAffinity(TypeMarshaller.getAffinity());

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("MNC");
            column.setTypeAffinity(MNCMarshaller.getAffinity());

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("NetworkType");
            column.setTypeAffinity(NetworkTypeMarshaller.getAffinity());

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("lon");
            column.setTypeAffinity(lonMarshaller.getAffinity());

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("id");
            column.setTypeAffinity(idMarshaller.getAffinity());
            {
                // id is the only column given a constraint: an autoincrementing primary key, which
                // makes it the row key that getIdColumn and createKey rely on.
                ColumnConstraint.PrimaryKey constraint = new ColumnConstraint.PrimaryKey();
                constraint.setAutoIncrement(true);
                constraint.setColumnName(column.getName());

                column.addColumnConstraint(constraint);
            }

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("MCC");
            column.setTypeAffinity(MCCMarshaller.getAffinity());

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("Code");
            column.setTypeAffinity(CodeMarshaller.getAffinity());

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("Date");
            column.setTypeAffinity(DateMarshaller.getAffinity());

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("lat");
            column.setTypeAffinity(latMarshaller.getAffinity());

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("CID");
            column.setTypeAffinity(CIDMarshaller.getAffinity());

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("LAC");
            column.setTypeAffinity(LACMarshaller.getAffinity());

            table.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("Location");
            column.setTypeAffinity(LocationMarshaller.getAffinity());

            table.addColumnDef(column);
        }

        table.run(database);
    }

    @Override
    public CellDB createFromCursor(Cursor cursor) throws Exception {
        // Reads each field by passing its column name to that field's marshaller, so the cursor
        // must contain all twelve columns, though in any order; the method declares Exception, so
        // a failed read reaches the caller instead of yielding a partly filled entity.
        CellDB entity = new CellDB();
        entity.Type = TypeMarshaller.unmarshall(cursor, "Type");
        entity.MNC = MNCMarshaller.unmarshall(cursor, "MNC");
        entity.NetworkType = NetworkTypeMarshaller.unmarshall(cursor, "NetworkType");
        entity.lon = lonMarshaller.unmarshall(cursor, "lon");
        entity.id = idMarshaller.unmarshall(cursor, "id");
        entity.MCC = MCCMarshaller.unmarshall(cursor, "MCC");
        entity.Code = CodeMarshaller.unmarshall(cursor, "Code");
        entity.Date = DateMarshaller.unmarshall(cursor, "Date");
        entity.lat = latMarshaller.unmarshall(cursor, "lat");
        entity.CID = CIDMarshaller.unmarshall(cursor, "CID");
        entity.LAC = LACMarshaller.unmarshall(cursor, "LAC");
        entity.Location = LocationMarshaller.unmarshall(cursor, "Location");
        return entity;
    }

    @Override
    public ContentValues toContentValues(CellDB entity) throws Exception {
        // Writes every field, id included, under its column name, giving one entry per column in
        // the same order as getColumns.
        ContentValues contentValues = new ContentValues();
        TypeMarshaller.marshall(contentValues, "Type", entity.Type);
        MNCMarshaller.marshall(contentValues, "MNC", entity.MNC);
        NetworkTypeMarshaller.marshall(contentValues, "NetworkType", entity.NetworkType);
        lonMarshaller.marshall(contentValues, "lon", entity.lon);
        idMarshaller.marshall(contentValues, "id", entity.id);
        MCCMarshaller.marshall(contentValues, "MCC", entity.MCC);
        CodeMarshaller.marshall(contentValues, "Code", entity.Code);
        DateMarshaller.marshall(contentValues, "Date", entity.Date);
        latMarshaller.marshall(contentValues, "lat", entity.lat);
        CIDMarshaller.marshall(contentValues, "CID", entity.CID);
        LACMarshaller.marshall(contentValues, "LAC", entity.LAC);
        LocationMarshaller.marshall(contentValues, "Location", entity.Location);
        return contentValues;
    }

    @Override
    public void migrate(MigrationAssistant<CellDB> assistant, String oldVersion, String newVersion) throws Exception {
        // The switch key joins both versions, for example old "1.0.0" and new "2.0.0" give
        // "1.0.0->2.0.0". Control that leaves the switch reaches the throw below, and since the
        // switch lists no cases, each call ends in MigrationException naming both versions.
        switch (oldVersion + "->" + newVersion) {
        
        }

        throw new MigrationException("Unable to migrate entity! Could not find migration path from " + oldVersion + " to " + newVersion);
    }

    @Override
    public NumberColumn<Long> getIdColumn() {
        // Returns the static id handle, so filters on the primary key and the metadata share the
        // same column object.
        return id;
    }

    @Override
    public String[] getColumns() {
        // Same order as createTable and the marshall calls; the order is consistent rather than
        // required, since every read and write goes by name.
        return new String[]{"Type", "MNC", "NetworkType", "lon", "id", "MCC", "Code", "Date", "lat", "CID", "LAC", "Location"};
    }

    @Override
    public String getTableName() {
        // Package and class name with dots turned into underscores; changing it would point reads
        // and writes at a different table from the one already stored.
        return "cz_lorrolin_netmonster_network_CellDB";
    }

    @Override
    public String getVersion() {
        // Version string for this column layout; migrate builds its switch key from an old and a
        // new string of this form.
        return "1.0.0";
    }

    @Override
    public Entity.MigrationType getMigrationType() {
        return Entity.MigrationType.MIGRATE;
    }

    @Override
    public Long getEntityId(CellDB entity) {
        // Can be null, since CellDB stores id as a boxed Long.
        return entity.id;
    }

    @Override
    public void setEntityId(CellDB entity, Long id) {
        entity.id = id;
    }

    @Override
    public Class<CellDB> getEntityClass() {
        return CellDB.class;
    }

    @Override
    public Key<CellDB> createKey(CellDB entity) {
        // Builds the key from the entity class and its current id, so the key identifies a row
        // only once id has been set.
        return KeyFactory.create(getEntityClass(), getEntityId(entity));
    }

    /**
     * Each call makes a new instance, since the constructor is private and this is the only place
     * it is called.
     */
    public static CellDB$ create() {
        return new CellDB$();
    }
}
