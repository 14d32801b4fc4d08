/*
 * Holds the data for one row of the downloads list, joining a stored refresh rule with the row's
 * expanded state, a country, a provider and optional details about the database on the server. The
 * secondary constructor builds a row straight from a rule, copying its id, operator, frequency,
 * update time, source and regions.
 */
package app.operator

import app.request.RefreshRule
import app.request.RefreshRuleRegion
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.netmonster.model.Provider
import java.util.Date
import java.util.Locale

/**
 * One row of the downloads list.
 *
 */
data class DownloadListItem(
    val id: Int,
    val operator: PlmnCode,
    val frequency: Frequency,
    val lastUpdated: Date,
    val source: String?,
    val sourceUrl: String?,
    val regions: List<RefreshRuleRegion>,
    val expanded: Boolean,
    val country: Locale?,
    val provider: Provider?,
    val size: Double? = null,
    val serverUpdated: Date? = null,
    val downloadUrl: String? = null
) {
    /**
     * When entry is null, size, serverUpdated and downloadUrl all end up null, the same as the
     * primary constructor's defaults.
     */
    constructor(
        rule: RefreshRule,
        expanded: Boolean,
        country: Locale?,
        entry: DatabaseEntry?,
        provider: Provider?
    ) : this(
        id = rule.ruleId,
        operator = rule.operator,
        frequency = rule.frequency,
        lastUpdated = rule.lastUpdatedAt,
        source = rule.sourceName,
        sourceUrl = rule.sourceUrl,
        regions = rule.regions,
        expanded = expanded,
        country = country,
        provider = provider,
        size = entry?.size,
        serverUpdated = entry?.lastUpdated,
        downloadUrl = entry?.url
    )
}
