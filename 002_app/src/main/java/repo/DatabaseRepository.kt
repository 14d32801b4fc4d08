/*
 * Works out which operators' cell databases to fetch, fetches them through CellDataApi, and starts
 * automatic downloads. Refresh rules and their regions are read from the rule sources and turned
 * into PLMN keys by keysFor, then sent as one comma-separated operators query. Whether a rule is
 * due comes from calculateNextUpdate. Fetch methods return an empty result without calling the
 * server when there are no keys, and null when the request throws. downloadAutomatically checks
 * connectivity first, then starts one background download per operator.
 */
package repo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import api.CellDataApi
import app.annotations3.RadioTechnology
import app.download2.DatabaseEntryComposite
import app.model.Plmn
import app.ui.settings.AppPreferences
import cell.lookup.RefreshRule
import cell.lookup.RefreshRuleRegion
import cell.provider.ImportedCellContract
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.netmonster.model.RefreshFrequency
import db.rule.RefreshRuleRegionSource
import db.rule.RefreshRuleSource
import kotlinx.coroutines.flow.first
import operators.OperatorLists
import monitor.model.MonitorUpdateItem
import telephony2.PhonePermissionSource
import monitor.NetMonster
import monitor.technologyFor
import java.util.Calendar

class DatabaseRepository(
    private val api: CellDataApi,
    private val rulesDao: RefreshRuleSource,
    private val rulesRegionsDao: RefreshRuleRegionSource,
    private val context: Context,
    private val subManager: PhonePermissionSource,
    private val ntm: NetMonster
) {


    fun isAllowedNetwork(network: Plmn): Boolean {
        val networks = AppPreferences.isOfferUpdate(network.toPlmn(""))
        val allowed = (OperatorLists.networks().contains(network.toPlmn("")) || OperatorLists.extra.contains(network))
        // All three must hold: updates are offered for the network in preferences, the network
        // appears in OperatorLists or its extra set, and no imported cells exist for it yet.
        return networks && allowed && isOperatorUnknown(network)
    }


    /**
     * Downloads all database data
     */
    suspend fun getAllData(): List<DatabaseEntry>? {
        return try {
            api.getDatabase()
        } catch (e: Exception) {
            // Any exception becomes null, so callers can tell a failed request (null) from an
            // empty database.
            null
        }
    }

    /**
     * Downloads all database data for given [rules]
     */
    suspend fun getDataForRules(rules: List<RefreshRule>, regions: List<RefreshRuleRegion>): List<DatabaseEntry>? {
        val plmns = keysFor(rules, regions)

        // Without keys there is nothing to ask for, so an empty list is returned and no request is
        // made.
        if (plmns.isEmpty()) {
            return emptyList()
        }

        return try {
            api.getDatabase(operators = plmns.joinToString(","))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Downloads database data for rules whose next update is already due.
     */
    suspend fun getDataForUpdatableRules(): DatabaseEntryComposite? {
        // A rule is due when its next update time is strictly before now. A rule that was never
        // updated gets "now" from calculateNextUpdate, so it normally counts as due.
        val rules = rulesDao
            .getAll()
            .first()
            .filter { rule ->
                calculateNextUpdate(rule).timeInMillis < System.currentTimeMillis()
            }

        // All regions are loaded here; keysFor attaches them to rules by matching each region's
        // parent to the rule's ruleId.
        val rulesRegions = rulesRegionsDao
            .getAll()
            .first()

        val plmns = keysFor(rules, rulesRegions)

        if (plmns.isEmpty()) {
            // An empty composite, not null, signals that nothing was due.
            return DatabaseEntryComposite()
        }

        return try {

            val serverResponse = api.getDatabase(operators = plmns.joinToString(","))

            // Only the due rules travel with the response, not every stored rule.
            DatabaseEntryComposite(serverResponse, rules)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * For a list of given [rules] and [regions] return all PLMN keys that should be considered
     * when downloading their database.
     */
    private fun keysFor(rules: List<RefreshRule>, regions: List<RefreshRuleRegion>): List<String> {
        // Example: a rule whose operator gives plmn P with regions A and B yields "P_A" and "P_B",
        // while a rule with no regions yields just "P". A rule with a null operator throws at the
        // !! below.
        return rules.map { rule ->
            rule.copy(regions = regions.filter { region ->
                region.parent == rule.ruleId
            })
        }.map { rule ->
            val plmn = rule.operator!!.toPlmn("")

            if (rule.regions.isEmpty()) {
                listOf(plmn)
            } else {
                rule.regions.map { region ->
                    "${plmn}_${region.code}"
                }
            }
        }.flatten()
    }

    fun calculateNextUpdate(rule: RefreshRule): Calendar {
        val calendar = Calendar.getInstance()
        // A lastUpdated time of zero or earlier means never updated, and the current time is
        // returned unchanged. NEVER pushes the date 100 years ahead, so the rule effectively never
        // becomes due. A MONTHLY rule last updated on Jan 31 becomes due at the end of February,
        // because Calendar clamps the day.
        if (rule.lastUpdated.time > 0L) {
            calendar.time = rule.lastUpdated
            when (rule.frequency) {
                RefreshFrequency.DAILY -> calendar.add(Calendar.DAY_OF_MONTH, 1)
                RefreshFrequency.WEEKLY -> calendar.add(Calendar.DAY_OF_MONTH, 7)
                RefreshFrequency.MONTHLY -> calendar.add(Calendar.MONTH, 1)
                RefreshFrequency.NEVER -> calendar.add(Calendar.YEAR, 100)
            }
        }
        return calendar
    }

    /**
     * Returns true when no imported cells exist for given operator or when they cannot be queried.
     */
    fun isOperatorUnknown(plmn: Plmn): Boolean {
        val contentResolver = context.contentResolver
        return contentResolver.query(
            ImportedCellContract.contentUri,
            null,
            "mcc = ? AND mnc = ?",
            arrayOf(plmn.mcc.toString(), plmn.mnc.toString()),
            null
        )?.use {
            // use closes the cursor. A null cursor falls through to true.
            it.count == 0
        } ?: true
    }

    fun hasDownloadableSubscriptions(): Boolean {
        val subIds = subManager.getCellIds()
        // True if any subscription is on TD-SCDMA, LTE, NR or WCDMA. Any other technology, or
        // none, counts as false.
        return subIds.any { subId ->
            when (ntm.technologyFor(context, subId)) {
                is RadioTechnology.Tdscdma, is RadioTechnology.Lte, is RadioTechnology.Nr, is RadioTechnology.Wcdma -> true
                else -> false
            }
        }
    }

    fun deleteByIds(ids: List<Int>) {
        rulesDao.deleteByIds(ids)
    }

    /**
     * Downloads given [doAutomatically] if allowed
     *
     * @return items from [doAutomatically] that were not downloaded
     */
    fun downloadAutomatically(doAutomatically: List<MonitorUpdateItem>): List<MonitorUpdateItem> {
        if (doAutomatically.isEmpty()) return doAutomatically

        val connectivityService =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        val hasWifi = connectivityService.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val hasCellular = connectivityService.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        // Wi-Fi alone is enough. Cellular counts only when some subscription is on a downloadable
        // technology.
        val hasData = hasWifi || (hasCellular && hasDownloadableSubscriptions())

        // Returning the input unchanged tells the caller that nothing was downloaded.
        if (!hasData) return doAutomatically

        // One download starts per operator. Its request is built from the group's first item, plus
        // every non-null region code in the group.
        val groupedItems = doAutomatically.groupBy {
            it.operator
        }

        groupedItems.values.forEach { items ->
            val regions = items.mapNotNull { item ->
                item.regionCode
            }
            MakeMeSmarterService.startDownload(context, items.first().toRequest(regions))
        }

        // Every item has been handed to the service, so none remain. This returns without waiting
        // for the downloads to finish.
        return emptyList()
    }

    /**
     * Returns false when the manager is null, there is no active network, or its capabilities are
     * unavailable.
     */
    private fun ConnectivityManager?.hasTransport(transport: Int): Boolean {
        return if (this == null) {
            false
        } else {
            this.activeNetwork
                ?.let { this.getNetworkCapabilities(it) }
                ?.hasTransport(transport) ?: false
        }
    }
}
