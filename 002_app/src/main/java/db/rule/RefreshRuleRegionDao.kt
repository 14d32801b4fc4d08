/*
 * Keeps the region rows of a refresh rule, each linked by parent_id, in a content-provider table.
 * The rows are read, deleted and bulk-inserted through the ContentResolver. Every write calls
 * notifyChange.
 */
package db.rule

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.cells.ContentProviderBackedDao
import app.cursor.getIntOrNull
import app.cursor.getStringOrNull
import cell.lookup.RefreshRuleRegion
import cell.provider.RefreshRuleRegionContract
import cz.lorrolin.kotlin.api.model.DatabaseEntry

internal class RefreshRuleRegionDao(
    context: Context
) : ContentProviderBackedDao<RefreshRuleRegion>(
    context = context,
    uri = RefreshRuleRegionContract.refreshRulesRegionUri
), RefreshRuleRegionSource {

    override fun mapRow(cursor: Cursor): RefreshRuleRegion {
        // parent_id and name are required, and the !! throws when either is null. code may be
        // null.
        val parent = cursor.getIntOrNull("parent_id")!!
        val code = cursor.getStringOrNull("code")
        val name = cursor.getStringOrNull("name")!!
        return RefreshRuleRegion(parent, name, code)
    }

    override fun deleteByParentId(parentId: Int): Int {
        val whereClause = "parent_id = ?"
        val selectionArgs = arrayOf("$parentId")
        val result = resolver.delete(uri, whereClause, selectionArgs)
        resolver.notifyChange(uri, null)
        return result
    }

    /**
     * Returns all regions with this parent_id, each built by mapRow.
     */
    override fun getByParentId(parentId: Long): List<RefreshRuleRegion> {
        return queryMap(
            selection = "parent_id = ?",
            selectionArgs = arrayOf(parentId.toString()),
        )
    }

    /**
     * Builds one ContentValues per region and returns the count that bulkInsert reports.
     */
    override fun insertAll(parentId: Int, items: List<DatabaseEntry.Region>): Int {
        val cv = items.map {
            ContentValues().apply {
                put("parent_id", parentId)
                put("code", it.code)
                put("name", it.name)
            }
        }
        val result = resolver.bulkInsert(uri, cv.toTypedArray())
        resolver.notifyChange(uri, null)
        return result
    }

    /**
     * Runs as two separate resolver calls, so observers are notified twice. Only the insert count
     * is returned.
     */
    override fun replaceAll(parentId: Int, regions: List<DatabaseEntry.Region>): Int {
        deleteByParentId(parentId)
        return insertAll(parentId, regions)
    }
}
