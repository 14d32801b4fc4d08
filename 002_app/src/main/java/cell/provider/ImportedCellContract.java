/*
 * ProviGen contract for the imported-cell table: it adds a saved_at column to the shared cell
 * columns and exposes the table's content URI. Two more URIs under the imported path end in
 * create_indexes and drop_indexes; only the first URI carries the ContentUri annotation.
 */
package cell.provider;

import android.net.Uri;

import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import cz.lorrolin.kotlin.db.CellTable;

public class ImportedCellContract extends CellContract {

    @Column("INTEGER")
    public static final String savedAt = "saved_at";

    @ContentUri
    public static final Uri contentUri = Uri.parse("content://com.example.cellmonitor/"
            + CellTable.IMPORTED.getPath());

    public static final Uri createIndexesUri = Uri.parse("content://com.example.cellmonitor/imported/create_indexes");

    public static final Uri dropIndexesUri = Uri.parse("content://com.example.cellmonitor/imported/drop_indexes");

    public ImportedCellContract() {
        super(0);
    }
}
