package cz.lorrolin.netmonster.database;

import android.net.Uri;

import cz.lorrolin.kotlin.db.CellCategory;

/**
 * Contains imported cells
 */
public class ImportedContract extends CellColumns {

    /**
     * Time when the cell was imported
     */
    @L1.a("INTEGER")
    public static final String SAVED_AT = "saved_at";

    /**
     * Contains {@link ImportedContract} imported cells
     */
    @L1.b_2
    public static final Uri CONTENT_URI = Uri.parse("content://netmonster.example/" + CellCategory.IMPORTED.getTableName());

    /**
     * Querying this URI creates custom indexes on imported cells.
     * @see ImportedContract#DROP_INDEXES_URI used to drop indexes again
     */
    public static final Uri CREATE_INDEXES_URI = Uri.parse("content://netmonster.example/imported/create_indexes");

    /**
     * Drop indexes created by {@link ImportedContract#CREATE_INDEXES_URI}
     */
    public static final Uri DROP_INDEXES_URI = Uri.parse("content://netmonster.example/imported/drop_indexes");

}
