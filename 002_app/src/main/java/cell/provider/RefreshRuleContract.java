/*
 * ProviGen contract for the refresh-rule table. Each row holds mcc, mnc and frequency, an integer
 * updated column, text source, source URL and update URL columns, and an integer auto_download
 * column. The table is served at the refresh_rules content URI declared at the end.
 */
package cell.provider;

import android.net.Uri;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class RefreshRuleContract implements ProviGenBaseContract {

    @Column("INTEGER")
    public static final String mnc = "mnc";

    @Column("INTEGER")
    public static final String mcc = "mcc";

    @Column("INTEGER")
    public static final String frequency = "frequency";

    @Column("INTEGER")
    public static final String updated = "updated";

    @Column("TEXT")
    public static final String source = "source";

    @Column("TEXT")
    public static final String sourceUrl = "source_url";

    @Column("TEXT")
    public static final String updateUrl = "update_url";

    @Column("INTEGER")
    public static final String autoDownload = "auto_download";

    @ContentUri
    public static final Uri refreshRulesUri = Uri.parse("content://com.example.cellmonitor/refresh_rules");

}
