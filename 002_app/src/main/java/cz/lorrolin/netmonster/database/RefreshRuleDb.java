/*
 * Declares the content URI and column names of the refresh-rule table for ProviGen, which builds
 * the table from the @Column types. CursorConverter.getRefreshRule reads these same column names
 * back into a RefreshRule.
 */
package cz.lorrolin.netmonster.database;

import android.net.Uri;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class RefreshRuleDb implements ProviGenBaseContract {

    @ContentUri
    public static final Uri CONTENT_URI = Uri.parse("content://cz.lorrolin.netmonster/refresh_rules");

    @Column("INTEGER")
    public static final String MCC = "mcc";

    @Column("INTEGER")
    public static final String MNC = "mnc";

    @Column("TEXT")
    public static final String SOURCE = "source";

    @Column("TEXT")
    public static final String SOURCE_URL = "source_url";

    /**
     * Stored as an int that CursorConverter uses as an index into RefreshFrequency.values().
     */
    @Column("INTEGER")
    public static final String REFRESH_FREQUENCY = "frequency";

    @Column("INTEGER")
    public static final String LAST_UPDATED = "updated";

    @Column("TEXT")
    public static final String UPDATE_URL = "update_url";

}
