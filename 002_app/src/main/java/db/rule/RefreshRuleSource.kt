package db.rule

import app.model.Plmn
import cell.lookup.RefreshRule
import cz.lorrolin.netmonster.model.RefreshFrequency
import kotlinx.coroutines.flow.Flow

/**
 * The stored database download rules, one per operator.
 */
interface RefreshRuleSource {

    /**
     * All rules, again after every change.
     */
    fun getAll(): Flow<List<RefreshRule>>

    /**
     * Marks the rule [uid] as downloaded now; returns the rows changed.
     */
    fun touch(uid: Int): Int

    fun enableAutoDownload(uids: List<Int>)

    fun insert(
        operator: Plmn,
        frequency: RefreshFrequency,
        source: String,
        sourceUrl: String,
        isAutoDownloadEnabled: Boolean
    ): RefreshRule?

    fun delete(uid: Int): Int

    fun update(uid: Long, operator: Plmn, frequency: RefreshFrequency, isAutoDownloadEnabled: Boolean): RefreshRule?

    fun deleteByIds(ids: List<Int>): Int = ids.sumOf { delete(it) }
}
