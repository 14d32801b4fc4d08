/*
 * Declares the content URI and three columns of the refresh-rule region table for ProviGen.
 * CursorConverter.getRefreshRuleRegion reads only code and name back, not the parent column.
 */
package cz.lorrolin.netmonster.database;

import android.net.Uri;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class RefreshRuleRegionDb implements ProviGenBaseContract {

    @ContentUri
    public static final Uri CONTENT_URI = Uri.parse("content://cz.lorrolin.netmonster/refresh_rules_region");

    @Column("INTEGER")
    public static final String REFRESH_RULE_PARENT = "parent_id";

    @Column("TEXT")
    public static final String CODE = "code";

    @Column("TEXT")
    public static final String NAME = "name";

}
