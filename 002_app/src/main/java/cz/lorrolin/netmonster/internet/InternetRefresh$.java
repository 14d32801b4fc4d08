/*
 * Maps InternetRefresh entities to and from one SQLite table for the Torch library. It holds
 * column objects for building filters, one cursor marshaller per field, table creation, cursor
 * reading and ContentValues writing. The same seven column names are repeated as strings in
 * createTable, createFromCursor, toContentValues and getColumns, so adding or renaming a field
 * means changing all of them together. The autoincrement id column identifies rows, and
 * getEntityId, setEntityId and createKey read or write it.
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

public final class InternetRefresh$ implements EntityMetadata<InternetRefresh> {
      /**
       * Static column handles used to build query filters. Each name string must match the column
       * name used in createTable and getColumns, or filters will point at a missing column.
       */
      public static final StringColumn date = new StringColumnImpl("date");

      public static final StringColumn country = new StringColumnImpl("country");

      public static final NumberColumn<Integer> code = new NumberColumnImpl<Integer>("code");

      public static final NumberColumn<Integer> refreshingFrequency = new NumberColumnImpl<Integer>("refreshingFrequency");

      public static final NumberColumn<Long> dateHash = new NumberColumnImpl<Long>("dateHash");

      /**
       * Primary key column, returned by getIdColumn.
       */
      public static final NumberColumn<Long> id = new NumberColumnImpl<Long>("id");

      public static final StringColumn operator = new StringColumnImpl("operator");

      private InternetRefresh$() {
            super();
      }

      /**
       * Each field has a marshaller whose affinity sets the SQLite column type in createTable. The
       * same marshaller also converts between that column and the entity field when reading and
       * writing.
       */
      private final StringCursorMarshaller dateMarshaller = StringCursorMarshaller.getInstance();

      private final StringCursorMarshaller countryMarshaller = StringCursorMarshaller.getInstance();

      private final IntegerCursorMarshaller codeMarshaller = IntegerCursorMarshaller.getInstance();

      private final IntegerCursorMarshaller refreshingFrequencyMarshaller = IntegerCursorMarshaller.getInstance();

      private final LongCursorMarshaller dateHashMarshaller = LongCursorMarshaller.getInstance();

      private final LongCursorMarshaller idMarshaller = LongCursorMarshaller.getInstance();

      private final StringCursorMarshaller operatorMarshaller = StringCursorMarshaller.getInstance();

      @Override
        public void createTable(SQLiteDatabase db) {
            // Builds the CREATE TABLE statement with one ColumnDef per field, in the same order
            // that getColumns lists them.
            CreateTable createTable = new CreateTable();
            createTable.setTableName(this.getTableName());
                ColumnDef columnDef = new ColumnDef();
                columnDef.setName("date");
                columnDef.setTypeAffinity(this.dateMarshaller.getAffinity());
                createTable.addColumnDef(columnDef);
                ColumnDef columnDef1 = new ColumnDef();
                columnDef1.setName("country");
                columnDef1.setTypeAffinity(this.countryMarshaller.getAffinity());
                createTable.addColumnDef(columnDef1);
                ColumnDef columnDef2 = new ColumnDef();
                columnDef2.setName("code");
                columnDef2.setTypeAffinity(this.codeMarshaller.getAffinity());
                createTable.addColumnDef(columnDef2);
                ColumnDef columnDef3 = new ColumnDef();
                columnDef3.setName("refreshingFrequency");
                columnDef3.setTypeAffinity(this.refreshingFrequencyMarshaller.getAffinity());
                createTable.addColumnDef(columnDef3);
                ColumnDef columnDef4 = new ColumnDef();
                columnDef4.setName("dateHash");
                columnDef4.setTypeAffinity(this.dateHashMarshaller.getAffinity());
                createTable.addColumnDef(columnDef4);
                ColumnDef columnDef5 = new ColumnDef();
                columnDef5.setName("id");
                columnDef5.setTypeAffinity(this.idMarshaller.getAffinity());
                // Only id gets a constraint: an autoincrement primary key, so SQLite assigns ids
                // to new rows.
                ColumnConstraint.PrimaryKey primaryKey = new ColumnConstraint.PrimaryKey();
                primaryKey.setAutoIncrement(true);
                primaryKey.setColumnName(columnDef5.getName());
                columnDef5.addColumnConstraint(primaryKey);
                createTable.addColumnDef(columnDef5);
                ColumnDef columnDef6 = new ColumnDef();
                columnDef6.setName("operator");
                columnDef6.setTypeAffinity(this.operatorMarshaller.getAffinity());
                createTable.addColumnDef(columnDef6);
            // Runs the statement on the given database, using the table name from getTableName.
            createTable.run(db);
      }

      @Override
        public InternetRefresh createFromCursor(Cursor cursor) throws Exception {
            // Fills a new entity by reading each column by name, so the cursor's column order does
            // not matter.
            InternetRefresh entity = new InternetRefresh();
          entity.date = this.dateMarshaller.unmarshall(cursor, "date");
          entity.country = this.countryMarshaller.unmarshall(cursor, "country");
          entity.code = this.codeMarshaller.unmarshall(cursor, "code");
          entity.refreshingFrequency = this.refreshingFrequencyMarshaller.unmarshall(cursor, "refreshingFrequency");
          entity.dateHash = this.dateHashMarshaller.unmarshall(cursor, "dateHash");
          entity.id = this.idMarshaller.unmarshall(cursor, "id");
          entity.operator = this.operatorMarshaller.unmarshall(cursor, "operator");
            return entity;
      }

      @Override
      public ContentValues toContentValues(InternetRefresh entity) throws Exception {
            // Writes all seven fields under their column names, including id.
            ContentValues values = new ContentValues();
            this.dateMarshaller.marshall(values, "date", entity.date);
            this.countryMarshaller.marshall(values, "country", entity.country);
            this.codeMarshaller.marshall(values, "code", entity.code);
            this.refreshingFrequencyMarshaller.marshall(values, "refreshingFrequency", entity.refreshingFrequency);
            this.dateHashMarshaller.marshall(values, "dateHash", entity.dateHash);
            this.idMarshaller.marshall(values, "id", entity.id);
            this.operatorMarshaller.marshall(values, "operator", entity.operator);
            return values;
      }

      @Override
      public void migrate(MigrationAssistant<InternetRefresh> assistant, String fromVersion,
          String toVersion) throws Exception {
        // The lookup key joins both versions with "->", for example "1.0.0->1.1.0". The switch has
        // only a default branch, so every pair of versions ends in a MigrationException.
        String migrationPath = fromVersion + "->" + toVersion;
        switch (migrationPath) {
            default:
            throw new MigrationException("Unable to migrate entity! Could not find migration path from " + fromVersion + " to " + toVersion);
        }
    }

    @Override
      public NumberColumn<Long> getIdColumn() {
            return this.id;
      }

      @Override
      public String[] getColumns() {
            // Same names and order as the column definitions in createTable.
            return new String[] {"date", "country", "code", "refreshingFrequency", "dateHash", "id", "operator"};
      }

      @Override
      public String getTableName() {
            // Table name is the package and class name with the dots replaced by underscores.
            return "cz_lorrolin_netmonster_internet_InternetRefresh";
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
    public Long getEntityId(InternetRefresh entity) {
        return entity.id;
    }

    @Override
    public void setEntityId(InternetRefresh entity, Long id) {
        entity.id = id;
    }

    @Override
    public Class<InternetRefresh> getEntityClass() {
        return InternetRefresh.class;
    }

    @Override
    public Key<InternetRefresh> createKey(InternetRefresh entity) {
        // The key combines the entity class with whatever id the entity holds right now.
        return KeyFactory.create(getEntityClass(), getEntityId(entity));
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static InternetRefresh$ create() {
        return new InternetRefresh$();
    }
}
