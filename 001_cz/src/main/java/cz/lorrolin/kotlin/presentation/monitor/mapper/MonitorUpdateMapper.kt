/*
 * Joins server DatabaseEntry records with the locally stored RefreshRule objects to produce
 * MonitorEntry items and a one-line summary of them. getMonitorItems unpacks a
 * DatabaseEntryComposite into mapToMonitorItems. That method matches each server entry to a rule
 * by MCC and MNC and expands it per region. buildSummary then turns such a list into a localized
 * string.
 */
package cz.lorrolin.kotlin.presentation.monitor.mapper

import android.content.Context
import app.monitor.model.MonitorEntry
import app.operator.DatabaseEntryComposite
import app.request.RefreshRule
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.R

/**
 * Serves for transforming [DatabaseEntry] into user-friendly Monitor-level [MonitorEntry]
 */
object MonitorUpdateMapper {

    /**
     * One item per region: the region's value is used, a null one becomes 0.0, and the rule
     * supplies the operator, rule id and auto-download flag.
     */
    private fun DatabaseEntry.toRegionEntry(region: DatabaseEntry.Region, rule: RefreshRule) = MonitorEntry(
        ruleIdValue = rule.ruleIdValue,
        isAutoDownload = rule.isAutoDownload,
        operator = rule.operatorNonNull,
        name = name,
        value = region.value ?: 0.0,
        operatorText = rule.operatorNonNull.formatPlmn(""),
        regionId = region.code,
        regionName = region.name,
    )

    private fun DatabaseEntry.toEntry(rule: RefreshRule) = MonitorEntry(
        ruleIdValue = rule.ruleIdValue,
        isAutoDownload = rule.isAutoDownload,
        operator = rule.operatorNonNull,
        name = name,
        value = value ?: 0.0,
        operatorText = rule.operatorNonNull.formatPlmn(""),
        regionId = null,
        regionName = null,
    )

    fun buildSummary(context: Context, data: List<MonitorEntry>, opRepo: OperatorsRepository): String {

        // Operator names joined by ", ", each with its entries in parentheses when it has more than one
        val operatorsText = data
            .groupBy { it.operator }
            .map {
                // groupBy keeps first-appearance order, so operators are listed as they first
                // occur in data; the repository lookup may yield null.
                it to opRepo.getOperator(it.key)
            }
            .map {
                it.second?.longNameText to it.first.value
            }
            .map { (opName, entries) ->
                if (entries.size == 1) {
                    opName
                } else {
                    "$opName (${entries.mapNotNull { it.operatorText }.joinToString(", ")})"
                }
            }
            .joinToString(", ")


        // Besides the operator text, the format gets the sum of all entry values; an empty list
        // yields an empty operator text and 0.0.
        return context.getString(
            R.string.summary_projects_updated,
            operatorsText,
            data.sumOf { it.value },
        )
    }

    fun getMonitorItems(composite: DatabaseEntryComposite): List<MonitorEntry> = mapToMonitorItems(
        server = composite.serverEntries,
        localRules = composite.localEntries
    )

    fun mapToMonitorItems(
        server: List<DatabaseEntry>,
        localRules: List<RefreshRule>
    ): List<MonitorEntry> {

        return server.map { dbEntry ->
            val rule = localRules
                .find {
                    it.operatorNonNull.mcc == dbEntry.plmn.mcc &&
                        it.operatorNonNull.mnc == dbEntry.plmn.mnc
                }
            if (rule == null) {
                // Server entries without a matching rule contribute nothing once the lists are
                // flattened.
                return@map emptyList()
            }

            val regions = dbEntry.regions
            // Null or empty regions give a single item with the entry's own value; otherwise there
            // is one item per region, in region order.
            if (regions.isNullOrEmpty()) {
                listOf(dbEntry.toEntry(rule))
            } else {
                regions.map { region ->
                    dbEntry.toRegionEntry(region, rule)
                }
            }
        }.flatten()
    }
}
