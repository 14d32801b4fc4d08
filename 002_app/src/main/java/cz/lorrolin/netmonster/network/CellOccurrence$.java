/*
 * Maps CellOccurrence to an SQLite table for Torch. The four NumberColumn constants are used to
 * build queries, and createTable lays out the matching columns. The marshallers convert each field
 * to and from ContentValues and Cursor rows under the same column names. id is an autoincrementing
 * primary key, which Torch reads and assigns through getEntityId and setEntityId.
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
import org.brightify.torch.marshall.cursor.LongCursorMarshaller;
import org.brightify.torch.sql.ColumnDef;
import org.brightify.torch.sql.constraint.ColumnConstraint;
import org.brightify.torch.sql.statement.CreateTable;
import org.brightify.torch.util.MigrationAssistant;
import org.brightify.torch.util.MigrationException;

public final class CellOccurrence$ implements EntityMetadata<CellOccurrence> {
    
    /**
     * Column handles used in filters and orderBy, such as CellOccurrence$.id in
     * getLastRegisteredCell. Their strings must match the names used in createTable, getColumns
     * and the marshaller calls.
     */
    public static final NumberColumn<Long> timeEnd = new NumberColumnImpl<Long>("timeEnd");
    public static final NumberColumn<Long> timeStart = new NumberColumnImpl<Long>(
            "timeStart");
    public static final NumberColumn<Long> id = new NumberColumnImpl<Long>("id");
    public static final NumberColumn<Long> cellId = new NumberColumnImpl<Long>(
            "cellId");
    

    /**
     * One LongCursorMarshaller per column. Each supplies the type affinity for createTable and
     * converts the Long values.
     */
    private final LongCursorMarshaller timeEndMarshaller = LongCursorMarshaller.getInstance();
    private final LongCursorMarshaller timeStartMarshaller = LongCursorMarshaller.getInstance();
    private final LongCursorMarshaller idMarshaller = LongCursorMarshaller.getInstance();
    private final LongCursorMarshaller cellIdMarshaller = LongCursorMarshaller.getInstance();
    
    /**
     * Instances are obtained only through create().
     */
    private CellOccurrence$() {
        // Private constructor, use create().
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        CreateTable createTable = new CreateTable();
        createTable.setTableName(getTableName());
        
        {
            ColumnDef column = new ColumnDef();
            column.setName("timeEnd");
            column.setTypeAffinity(timeEndMarshaller.getAffinity());
            
            createTable.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("timeStart");
            column.setTypeAffinity(timeStartMarshaller.getAffinity());
            
            createTable.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("id");
            column.setTypeAffinity(idMarshaller.getAffinity());
            
            // Only id carries a constraint: an autoincrementing primary key, so SQLite assigns the
            // id for new rows.
            ColumnConstraint.PrimaryKey primaryKey = new ColumnConstraint.PrimaryKey();
            primaryKey.setAutoIncrement(true);
            primaryKey.setColumnName(column.getName());
            column.addColumnConstraint(primaryKey);
            
            createTable.addColumnDef(column);
        }
        {
            ColumnDef column = new ColumnDef();
            column.setName("cellId");
            column.setTypeAffinity(cellIdMarshaller.getAffinity());
            
            createTable.addColumnDef(column);
        }

        // Runs the assembled CREATE TABLE statement on db.
        createTable.run(db);
    }

    @Override
    public CellOccurrence createFromCursor(Cursor cursor) throws Exception {
        CellOccurrence entity = new CellOccurrence();
        // Each field is read by its column name, so the Cursor must contain all four columns
        // listed in getColumns.
        entity.timeEnd = timeEndMarshaller.unmarshall(cursor, "timeEnd");
        entity.timeStart = timeStartMarshaller.unmarshall(cursor, "timeStart");
        entity.id = idMarshaller.unmarshall(cursor, "id");
        entity.cellId = cellIdMarshaller.unmarshall(cursor, "cellId");
        
        return entity;
    }

    @Override
    public ContentValues toContentValues(CellOccurrence entity) throws Exception {
        ContentValues contentValues = new ContentValues();
        // Fields are written under the same names that createFromCursor reads back.
        timeEndMarshaller.marshall(contentValues, "timeEnd", entity.timeEnd);
        timeStartMarshaller.marshall(contentValues, "timeStart", entity.timeStart);
        idMarshaller.marshall(contentValues, "id", entity.id);
        cellIdMarshaller.marshall(contentValues, "cellId", entity.cellId);
        
        return contentValues;
    }

    @Override
    public void migrate(MigrationAssistant<CellOccurrence> migrationAssistant,
            String oldVersion, String newVersion) throws Exception {
        // No migration path is listed, so every call ends in the MigrationException below,
        // whatever the two versions are.
        String combined = oldVersion + "->" + newVersion;
        
        switch (combined) {
            default:
        }
                
        throw new MigrationException( "Unable to migrate entity! Could not find migration path from " + oldVersion + " to " + newVersion );
    }

    @Override
    public NumberColumn<Long> getIdColumn() {
        return id;
    }

    @Override
    public String[] getColumns() {
        return new String[] {
            "timeEnd",
            "timeStart",
            "id",
            "cellId"
        };
    }

    @Override
    public String getTableName() {
        return "cz_lorrolin_netmonster_network_CellOccurrence";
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
    public Long getEntityId(CellOccurrence entity) {
        return entity.id;
    }
    
    @Override
    public void setEntityId(CellOccurrence entity, Long id) {
        entity.id = id;
    }

    @Override
    public Class<CellOccurrence> getEntityClass() {
        return CellOccurrence.class;
    }
    
    @Override
    public Key<CellOccurrence> createKey(CellOccurrence entity) {
        // The key is built from the entity class and its current id, which stays null until one is
        // set.
        return KeyFactory.create(getEntityClass(), getEntityId(entity));
    }
    
    public static CellOccurrence$ create() {
        return new CellOccurrence$();
    }
    
}
