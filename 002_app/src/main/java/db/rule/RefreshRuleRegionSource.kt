package db.rule

import cell.lookup.RefreshRuleRegion
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import kotlinx.coroutines.flow.Flow

/**
 * The regions a download rule is limited to.
 */
interface RefreshRuleRegionSource {

    /**
     * All regions of all rules, again after every change.
     */
    fun getAll(): Flow<List<RefreshRuleRegion>>

    fun deleteByParentId(parentId: Int): Int

    fun getByParentId(parentId: Long): List<RefreshRuleRegion>

    fun insertAll(parentId: Int, items: List<DatabaseEntry.Region>): Int

    /**
     * The rule's regions become [regions]; returns how many were inserted.
     */
    fun replaceAll(parentId: Int, regions: List<DatabaseEntry.Region>): Int
}
