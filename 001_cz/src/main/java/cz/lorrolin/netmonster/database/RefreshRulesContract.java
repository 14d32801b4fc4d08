package cz.lorrolin.netmonster.database;

import android.net.Uri;

/**
 * Rules for downloading data
 */
public class RefreshRulesContract implements com.tjeannin.provigen.b_2 {

    /**
     * Mobile network code
     */
    @L1.a("INTEGER")
    public static final String MNC = "mnc";

    /**
     * Mobile country code
     */
    @L1.a("INTEGER")
    public static final String MCC = "mcc";

    /**
     * Indicates how often source file will be downloaded
     */
    @L1.a("INTEGER")
    public static final String FREQUENCY = "frequency";

    /**
     * Time when last download was performed
     */
    @L1.a("INTEGER")
    public static final String UPDATED = "updated";

    /**
     * Provider description
     */
    @L1.a("TEXT")
    public static final String SOURCE = "source";

    /**
     * URL of source site/page
     */
    @L1.a("TEXT")
    public static final String SOURCE_URL = "source_url";

    /**
     * URL used for updates
     */
    @L1.a("TEXT")
    public static final String UPDATE_URL = "update_url";

    /**
     * Flag indicating whether we can download file with
     * given frequency without user interaction.
     */
    @L1.a("INTEGER")
    public static final String AUTO_DOWNLOAD = "auto_download";

    /**
     * Rules associated with certain MNC & MCC
     */
    @L1.b_2
    public static final Uri CONTENT_URI = Uri.parse("content://netmonster.example/refresh_rules");
}
