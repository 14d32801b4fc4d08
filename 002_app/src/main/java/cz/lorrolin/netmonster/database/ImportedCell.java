package cz.lorrolin.netmonster.database;

import android.net.Uri;

import com.tjeannin.provigen.annotation.ContentUri;

/**
 * An imported cell from external source
 */

public class ImportedCell extends BaseCell {

    /**
     * DatabaseManager only queries this table, by hash, code or frequency.
     */
    @ContentUri
    public static final Uri CONTENT_URI = Uri.parse("content://cz.lorrolin.netmonster/imported");
}
