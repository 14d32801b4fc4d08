/*
 * ProviGen contract for region rows, each holding an integer parent_id and text code and name,
 * served at the refresh_rules_region content URI.
 */
package cell.provider;

import android.net.Uri;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class RefreshRuleRegionContract implements ProviGenBaseContract {

    /**
     * A plain integer column; the contract declares no link to another table.
     */
    @Column("INTEGER")
    public static final String parentId = "parent_id";

    @Column("TEXT")
    public static final String code = "code";

    @Column("TEXT")
    public static final String name = "name";

    @ContentUri
    public static final Uri refreshRulesRegionUri = Uri.parse("content://com.example.cellmonitor/refresh_rules_region");

}
