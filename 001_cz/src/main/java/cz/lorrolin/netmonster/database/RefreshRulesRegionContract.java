package cz.lorrolin.netmonster.database;

import android.net.Uri;

/**
 * Rules downloading data based on region instead of
 * one specific country
 */
public class RefreshRulesRegionContract implements com.tjeannin.provigen.b_2 {

    /**
     * ID of parent rule in {@link RefreshRulesContract}
     */
    @L1.a("INTEGER")
    public static final String PARENT_ID = "parent_id";

    /**
     * Country code
     */
    @L1.a("TEXT")
    public static final String CODE = "code";

    /**
     * Country name
     */
    @L1.a("TEXT")
    public static final String NAME = "name";

    /**
     * Contains countries bound with {@link RefreshRulesContract}
     */
    @L1.b_2
    public static final Uri CONTENT_URI = Uri.parse("content://netmonster.example/refresh_rules_region");
}
