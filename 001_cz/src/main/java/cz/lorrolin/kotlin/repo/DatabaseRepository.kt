/*
 * Decides which operator networks should get fresh database data, fetches that data from
 * DatabaseApi, and schedules downloads of monitored entries. Rules are read as current snapshots
 * of the rule and region flows and filtered by their next update time. Each rule is turned into
 * one PLMN key, or one key per attached region, and these keys are sent to the API as one
 * comma-joined request. Automatic downloads start only when the active network is Wi-Fi, or
 * cellular with an active subscription. Entries that cannot be scheduled are handed back to the
 * caller.
 */
package cz.lorrolin.kotlin.repo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import api.DatabaseApi
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import app.monitor.model.MonitorEntry
import app.operator.DatabaseEntryComposite
import app.operator.Frequency
import app.request.RefreshRule
import app.request.RefreshRuleRegion
import db.rule.DatabaseWrapper
import db.rule.RefreshRuleRegionRepository
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.util.AppResources
import cz.lorrolin.kotlin.util.OperatorWhitelist
import cz.lorrolin.netmonster.database.ImportedContract
import cz.lorrolin.netmonster.model.CellIdentity2
import cz.lorrolin.netmonster.utils.AppPreferences
import java.util.Calendar
import kotlinx.coroutines.flow.first

/**
 * Repository for accessing database API
 */
class DatabaseRepository(
    private val api: DatabaseApi,
    private val rulesDao: DatabaseWrapper,
    private val rulesRegionsDao: RefreshRuleRegionRepository,
    private val context: Context,
    private val subManager: AppResources,
    private val ntm: cz.lorrolin.netmonster.core.a
) {

    /**
     * Get next updatable time for a rule
     */
    private fun nextUpdateTime(rule: RefreshRule): Calendar {
        // Calendar.getInstance() holds the current time, so a rule whose lastUpdatedAt is at or
        // before the epoch keeps it and is treated as due at once.
        val nextUpdate = Calendar.getInstance()

        if (rule.lastUpdatedAt.time > 0) {
            nextUpdate.time = rule.lastUpdatedAt

            // Calendar.add rolls over month and year bounds; for example, a WEEKLY rule last
            // updated 3 days ago has its next update 4 days from now.
            when (rule.frequencyEnum) {
                Frequency.DAILY -> nextUpdate.add(Calendar.DAY_OF_MONTH, 1)
                Frequency.WEEKLY -> nextUpdate.add(Calendar.DAY_OF_MONTH, 7)
                Frequency.MONTHLY -> nextUpdate.add(Calendar.MONTH, 1)
                Frequency.NEVER -> nextUpdate.add(Calendar.YEAR, 100) // Effectively never
            }
        }

        return nextUpdate
    }

    /**
     * Checks whether case already exists in database.
     *
     * @return True if case doesn't exist in database
     */
    private fun isNotInDatabase(network: PlmnCode): Boolean {
        // The query filters by two values; a null cursor falls through to the final return, so a
        // failed query counts as not in the database.
        context.contentResolver.query(
            ImportedContract.CONTENT_URI,
            null,
            "mcc = ? AND mnc = ?",
            arrayOf(network.operatorName, network.plmnString),
            null
        )?.use {
            return it.count == 0
        }

        return true
    }

    /**
     * Whether current phone has at least a single active cellular subscription.
     */
    private fun hasActiveSubscription() = subManager.getSubscriptionIds().any {
        // Only a result that matches one of these four cell identity types counts; an empty list
        // of subscription ids gives false.
        when (ntm.d(it)) {
            is CellIdentity2.Lte -> true
            is CellIdentity2.Gsm -> true
            is CellIdentity2.Wcdma -> true
            is CellIdentity2.Nr -> true
            else -> false
        }
    }

    /**
     * Whether we're allowed to download new data for [network]
     */
    fun isRelevant(network: PlmnCode): Boolean {
        // The && chain short-circuits, so the content provider query runs only when updates are
        // offered and the network passes one of the whitelists.
        return AppPreferences.isOfferUpdate(network.formatPlmn("")) &&
                (OperatorWhitelist.mccWhitelist().contains(network.mcc) || OperatorWhitelist.plmnWhitelist().contains(network)) &&
                isNotInDatabase(network)
    }

    /**
     * Loads all data from [DatabaseApi] or NULL in case of failure.
     */
    suspend fun getAllData(): List<DatabaseEntry>? {
        return try {
            // Every exception is caught, so callers see a failed call only as null.
            api.getDatabase()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Loads data for given [rules] from [DatabaseApi] or NULL in case of failure.
     */
    suspend fun getDataForRules(rules: List<RefreshRule>, regions: List<RefreshRuleRegion>): List<DatabaseEntry>? {
        val plmns = rules.map {
            // Each rule is given only the regions whose parentValue equals its ruleIdValue.
            it.copy(regions = regions.filter { r -> r.parentValue == it.ruleIdValue })
        }.map {
            // A rule formatted as P with region codes 1 and 2 gives the keys P_1 and P_2; with no
            // regions it gives just P.
            if (it.regionList.isEmpty()) {
                listOf(it.operatorNonNull.formatPlmn(""))
            } else {
                it.regionList.map { r ->
                    "${it.operatorNonNull.formatPlmn("")}_${r.codeValue}"
                }
            }
        }.flatten()

        // An empty key list returns an empty list without calling the API, so null always means
        // the API call failed.
        return if (plmns.isEmpty()) {
            emptyList()
        } else {
            try {
                api.getDatabaseForPlmns(plmns.joinToString(","))
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Get data from [DatabaseApi] for rules whose next update time has already passed.
     *
     * @return NULL in case of issues
     */
    suspend fun getDataForUpdatableRules(): DatabaseEntryComposite? {
        // first() takes the current value of each flow, suspending until it emits; a rule is due
        // once its next update time is earlier than now.
        val rules = rulesDao.observeAll().first().filter {
            nextUpdateTime(it).timeInMillis < System.currentTimeMillis()
        }

        val regions = rulesRegionsDao.observeAll().first()
        val plmns = rules.map {
            it.copy(regions = regions.filter { r -> r.parentValue == it.ruleIdValue })
        }.map {
            if (it.regionList.isEmpty()) {
                listOf(it.operatorNonNull.formatPlmn(""))
            } else {
                it.regionList.map { r ->
                    "${it.operatorNonNull.formatPlmn("")}_${r.codeValue}"
                }
            }
        }.flatten()

        // With no due rules an empty composite is returned, which is not the same as the null
        // returned when the API call fails.
        return if (plmns.isEmpty()) {
            DatabaseEntryComposite()
        } else {
            try {
                val server = api.getDatabaseForPlmns(plmns.joinToString(","))
                DatabaseEntryComposite(server, rules)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Remove all rules with given [ids]
     */
    fun deleteRules(ids: List<Int>) {
        rulesDao.deleteByIds(ids)
    }

    /**
     * Starts item download and returns input [doAutomatically] list if
     * download could not be scheduled.
     *
     * @return Remaining [MonitorEntry] that have to be manually downloaded.
     */
    fun startAutomaticDownloads(doAutomatically: List<MonitorEntry>): List<MonitorEntry> {
        // Returning early skips the connectivity lookup when there is nothing to schedule.
        if (doAutomatically.isEmpty()) {
            return doAutomatically
        }

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // From API level M onward the transports of the active network are checked; on older
        // levels the legacy network info type is used instead. A missing ConnectivityManager makes
        // both checks false.
        val isWifi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm?.activeNetwork
            val nc = network?.let { cm?.getNetworkCapabilities(it) }
            nc?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } else {
            val netInfo = cm?.activeNetworkInfo
            netInfo != null && netInfo.isConnected && netInfo.type == ConnectivityManager.TYPE_WIFI
        }

        val isMobile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm?.activeNetwork
            val nc = network?.let { cm?.getNetworkCapabilities(it) }
            nc?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        } else {
            val netInfo = cm?.activeNetworkInfo
            netInfo != null && netInfo.isConnected && netInfo.type == ConnectivityManager.TYPE_MOBILE
        }

        return if (isWifi || (isMobile && hasActiveSubscription())) {
            // One download is started per PLMN, using the first entry with the non-null tags of
            // the whole group; for example, two entries for X tagged t1 and null start one
            // download for X tagged [t1].
            doAutomatically.groupBy { it.plmn }.forEach { (_, v) ->

                MakeMeSmarterService.startDownload(
                    context, v[0].withTags(v.mapNotNull { it.tag })
                )
            }
            // An empty result tells the caller that every entry was scheduled and none needs a
            // manual download.
            listOf()
        } else {
            doAutomatically
        }
    }

}
