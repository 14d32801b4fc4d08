package app.download2

import app.model.Operator
import app.model.Plmn
import cell.lookup.RefreshRule
import cell.lookup.RefreshRuleRegion
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.netmonster.model.RefreshFrequency
import java.util.Date
import java.util.Locale

/**
 * Refresh rule information, with additional data loaded
 */
data class DownloadListItem(

    /**
     * Rule id that references user's [RefreshRule]
     */
    val id: Int,

    /**
     * The operator MCC-MNC
     */
    val operator: Plmn,

    /**
     * Refresh frequency by which the version should be checked
     */
    val frequency: RefreshFrequency,

    /**
     * Timestamp of the last time the version was refreshed
     */
    val lastUpdated: Date,

    /**
     * Source of our information
     */
    val source: String?,

    /**
     * URL pointing to source
     */
    val sourceUrl: String?,

    /**
     * Regions for which the rule is used
     */
    val regions: List<RefreshRuleRegion>,

    /**
     * True if We should display expanded view with regions
     */
    val expanded: Boolean,

    /**
     * Country of the user
     */
    val country: Locale?,

    val provider: Operator?,

    /**
     * Size of the file
     */
    val size: Double? = null,

    /**
     * Server date when the file has been updated
     */
    val serverUpdated: Date? = null,

    /**
     * Link URL for one-click download
     */
    val downloadUrl: String? = null,
) {

    /**
     * Builds an item from a stored rule plus optional server data. A rule without an operator
     * throws NullPointerException here, so callers must pass only rules with an operator set. When
     * entry is null, size, serverUpdated and downloadUrl stay null; otherwise serverUpdated takes
     * the entry's earliest update, not its latest.
     */
    constructor(
        rule: RefreshRule,
        expanded: Boolean,
        country: Locale?,
        entry: DatabaseEntry?,
        provider: Operator?,
    ) : this(
        rule.id,
        rule.requireOperator(),
        rule.frequency,
        rule.lastUpdated,
        rule.source,
        rule.sourceUrl,
        rule.regions,
        expanded,
        country,
        provider,
        entry?.totalSize,
        entry?.earliestUpdate,
        entry?.url
    )

}
