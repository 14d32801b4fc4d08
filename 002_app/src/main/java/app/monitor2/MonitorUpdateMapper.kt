/*
 * Matches remote database entries to local refresh rules by operator MCC and MNC, and turns each
 * match into update items, with one item per region when the entry lists regions. mapComposite
 * unpacks a composite into mapEntries, which calls mapEntry or mapRegion for each match.
 * getMessage then condenses those items into one user-facing string with their combined size.
 */
package app.monitor2

import android.content.Context
import app.download2.DatabaseEntryComposite
import cell.lookup.RefreshRule
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.netmonster.R
import monitor.model.MonitorUpdateItem
import repo.OperatorsRepository

object MonitorUpdateMapper {

    /**
     * Computes all possible updates for input [composite]
     */
    fun mapComposite(composite: DatabaseEntryComposite): List<MonitorUpdateItem> {
        return mapEntries(composite.server, composite.local)
    }

    /**
     * Computes all possible updates for combination of [server] and [localRules]
     */
    fun mapEntries(server: List<DatabaseEntry>, localRules: List<RefreshRule>): List<MonitorUpdateItem> {
        // Only the first rule whose operator matches on both MCC and MNC is used, and a rule with
        // a null operator reached by the search throws through !!. Entries without a matching rule
        // yield nothing, and the per-entry lists are flattened, so an entry with three regions
        // adds three items.
        return server
            .map { entry ->
                // Find local partner for remote database entry
                localRules
                    .find { rule ->
                        rule.operator!!.mcc == entry.operator.mcc &&
                                rule.operator!!.mnc == entry.operator.mnc
                    }
                    ?.let { rule ->
                        //region Single or multiple regions
                        val regions = entry.regions
                        // A null or empty region list falls back to a single item for the whole
                        // entry.
                        if (!regions.isNullOrEmpty()) {
                            regions.map { mapRegion(entry, it, rule) }
                        } else {
                            listOf(mapEntry(entry, rule))
                        }
                        //endregion
                    }
                    // Operator given by MCC + MNC is not present locally so it's not available
                    ?: emptyList()
            }
            .flatten()
    }

    /**
     * A missing size counts as 0.0, and the region fields stay null for an item that covers the
     * whole entry.
     */
    fun mapEntry(entry: DatabaseEntry, rule: RefreshRule): MonitorUpdateItem {
        return MonitorUpdateItem(
            ruleId = rule.ruleId,
            rule.downloadAutomatically,
            operator = rule.operator!!,
            url = entry.url,
            size = entry.size ?: 0.0,
            fileName = rule.operator!!.toPlmn(""),
            regionCode = null,
            regionName = null
        )
    }

    fun mapRegion(
        entry: DatabaseEntry,
        region: DatabaseEntry.Region,
        rule: RefreshRule
    ): MonitorUpdateItem {
        // Each region item shares the entry's url but takes its own size, which defaults to 0.0.
        return MonitorUpdateItem(
            ruleId = rule.ruleId,
            rule.downloadAutomatically,
            operator = rule.operator!!,
            url = entry.url,
            size = region.size ?: 0.0,
            fileName = rule.operator!!.toPlmn(""),
            regionCode = region.code,
            regionName = region.name
        )
    }

    suspend fun getMessage(
        context: Context,
        data: List<MonitorUpdateItem>,
        opRepo: OperatorsRepository
    ): String {
        // Merge same MCC+MNC items
        val merged = data.groupBy { it.operator }
        // Format their names
        val text = merged
            .map { (plmn, rules) ->
                val operatorName = opRepo.get(plmn).name
                // A lone item in a group shows just the operator name even if it has a region.
                // Several items show the name plus their non-null region names, e.g. "Op (A, B)".
                if (rules.size == 1) {
                    operatorName
                } else {
                    val regionNames = rules
                        .mapNotNull { it.regionName }
                    "$operatorName (${regionNames.joinToString(", ")})"
                }
            }
            .joinToString(", ")

        // The size sum covers every item across all groups and goes to the format string along
        // with the joined names.
        val totalSize = data.sumOf { it.size }

        return context.getString(R.string.monitor_update_text, text, totalSize)
    }
}
