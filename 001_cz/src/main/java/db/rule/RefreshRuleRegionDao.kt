/*
 * Stores the regions that belong to a refresh rule through the content provider at
 * RefreshRulesRegionContract.CONTENT_URI, keyed by parent_id. replaceRegions combines the delete
 * and bulk insert methods, and both of those notify observers after writing.
 */
package db.rule

import android.content.Context
import android.database.Cursor
import androidx.core.content.contentValuesOf
import app.request.RefreshRuleRegion
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.kotlin.db.ContentProviderBackedDao
import cz.lorrolin.kotlin.util.getIntOrNull
import cz.lorrolin.kotlin.util.getStringOrNull
import cz.lorrolin.netmonster.database.RefreshRulesRegionContract

class RefreshRuleRegionDao(context: Context)
    : ContentProviderBackedDao<RefreshRuleRegion>(context, RefreshRulesRegionContract.CONTENT_URI), RefreshRuleRegionRepository {

    override fun deleteByParentId(parentId: Int): Int {
        val deleted = contentResolver.delete(
                contentUri,
                "parent_id = ?",
                arrayOf(parentId.toString())
        )
        contentResolver.notifyChange(contentUri, null)

        return deleted
    }

    /**
     * A null projection and a null sort order return all columns in the provider's default order.
     */
    override fun findRegionsByParentId(parentId: Long): List<RefreshRuleRegion> {
        return queryList(
                projection = null,
                selection = "parent_id = ?",
                selectionArgs = arrayOf(parentId.toString()),
                sortOrder = null
        )
    }

    override fun insertRegions(parentId: Int, items: List<DatabaseEntry.Region>): Int {
        // Each region becomes one row tagged with parentId, so an empty list inserts nothing.
        val regions = items.map {
            contentValuesOf(
                    "parent_id" to parentId,
                    "code" to it.code,
                    "name" to it.name
            )
        }.toTypedArray()

        val inserted = contentResolver.bulkInsert(contentUri, regions)
        contentResolver.notifyChange(contentUri, null)

        return inserted
    }

    override fun replaceRegions(parentId: Int, regions: List<DatabaseEntry.Region>): Int {
        // Deleting first keeps the parent's old regions from staying beside the new ones. The
        // returned count covers only the inserted rows.
        deleteByParentId(parentId)
        return insertRegions(parentId, regions)
    }

    /**
     * parent_id and name must be non-null or this throws, while code may be null.
     */
    override fun mapRow(cursor: Cursor): RefreshRuleRegion {
        return RefreshRuleRegion(
                parentId = cursor.getIntOrNull("parent_id")!!,
                name = cursor.getStringOrNull("name")!!,
                code = cursor.getStringOrNull("code")
        )
    }
}
