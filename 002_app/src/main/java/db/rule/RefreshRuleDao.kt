/*
 * Turns rows of the refresh-rule content-provider table into RefreshRule objects and writes rule
 * rows back through the ContentResolver. Every write picks rows by "_id" with bound selection
 * arguments. insert and update write ContentValues and then return the stored row through getById,
 * so callers get what the provider saved. insert and delete call notifyChange, while touch, update
 * and enableAutoDownload do not.
 */
package db.rule

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.cells.ContentProviderBackedDao
import app.cursor.getBoolean
import app.cursor.getDate
import app.cursor.getEnumValue
import app.cursor.getIntOrNull
import app.cursor.getStringOrNull
import app.model.Plmn
import app.model.Network2
import cell.lookup.RefreshRule
import cell.provider.RefreshRuleContract
import cz.lorrolin.netmonster.model.RefreshFrequency

internal class RefreshRuleDao(
    context: Context
) : ContentProviderBackedDao<RefreshRule>(
    context = context,
    uri = RefreshRuleContract.refreshRulesUri
), RefreshRuleSource {

    override fun mapRow(cursor: Cursor): RefreshRule {
        // A row without "_id" makes the !! throw a NullPointerException; mcc and mnc below may be
        // null and are passed on as nullable ints.
        val uid = cursor.getIntOrNull("_id")!!
        val operator = Network2.ofIntegers(
            cursor.getIntOrNull("mcc"),
            cursor.getIntOrNull("mnc")
        )
        // insert and update store frequency.ordinal, so reordering the RefreshFrequency constants
        // would change the meaning of rows already stored.
        val refreshFrequency = cursor.getEnumValue("frequency")
        val lastUpdate = cursor.getDate("updated")
        val source = cursor.getStringOrNull("source")
        val url = cursor.getStringOrNull("source_url")
        val filterUrl = cursor.getStringOrNull("update_url")
        // mapRow always gives an empty region list.
        val bands = emptyList<cell.lookup.RefreshRuleRegion>()
        val isAutoDownloadEnabled = cursor.getBoolean("auto_download")
        return RefreshRule(
            uid,
            operator,
            refreshFrequency,
            lastUpdate,
            source,
            url,
            filterUrl,
            bands,
            isAutoDownloadEnabled
        )
    }

    /**
     * Sets "updated" to the current epoch millis for one row and returns the count the provider
     * reports, 0 when no row has that uid.
     */
    override fun touch(uid: Int): Int {
        val cv = ContentValues()
        cv.put("updated", System.currentTimeMillis())
        val whereClause = "_id = ?"
        val selectionArgs = arrayOf(uid.toString())
        return resolver.update(uri, cv, whereClause, selectionArgs)
    }

    override fun enableAutoDownload(uids: List<Int>) {
        // With no uids the method returns before building a selection or calling the resolver.
        if (uids.isEmpty()) return
        // Builds one placeholder per uid, e.g. [3, 7] gives "_id = ? OR _id = ?" with arguments
        // ["3", "7"].
        val whereClause = uids.map { "_id = ?" }
            .joinToString(separator = " OR ")
        val selectionArgs = uids.map { "$it" }.toTypedArray()
        val cv = ContentValues()
        // This method only switches auto download on and never turns it off.
        cv.put("auto_download", true)
        resolver.update(uri, cv, whereClause, selectionArgs)
    }

    override fun insert(
        operator: Plmn,
        frequency: RefreshFrequency,
        source: String,
        sourceUrl: String,
        isAutoDownloadEnabled: Boolean
    ): RefreshRule? {
        val cv = ContentValues()
        // A new rule starts with "updated" at 0, which is earlier than any time touch writes.
        cv.put("updated", 0)
        cv.put("mcc", operator.mcc)
        cv.put("mnc", operator.mnc)
        cv.put("frequency", frequency.ordinal)
        cv.put("source", source)
        cv.put("source_url", sourceUrl)
        cv.put("auto_download", isAutoDownloadEnabled)
        val insertedUri = resolver.insert(uri, cv)
        // Observers are notified even when insert returned no URI.
        resolver.notifyChange(this.uri, null)
        // The new id is read from the last path segment of the returned URI, e.g. "42" gives 42. A
        // null URI or a non-numeric segment returns null.
        val uid = insertedUri?.lastPathSegment?.toLongOrNull() ?: return null
        return getById(uid)
    }

    override fun delete(uid: Int): Int {
        val whereClause = "_id = ?"
        val selectionArgs = arrayOf(uid.toString())
        val result = resolver.delete(uri, whereClause, selectionArgs)
        resolver.notifyChange(uri, null)
        return result
    }

    override fun update(
        uid: Long,
        operator: Plmn,
        frequency: RefreshFrequency,
        isAutoDownloadEnabled: Boolean
    ): RefreshRule? {
        val cv = ContentValues()
        // Editing a rule also resets "updated" to 0. Source and URL columns are left unchanged.
        cv.put("updated", 0)
        cv.put("mcc", operator.mcc)
        cv.put("mnc", operator.mnc)
        cv.put("frequency", frequency.ordinal)
        cv.put("auto_download", isAutoDownloadEnabled)
        val whereClause = "_id = ?"
        val selectionArgs = arrayOf(uid.toString())
        val affected = resolver.update(uri, cv, whereClause, selectionArgs)
        // The row is re-read only when exactly one row changed. A missing uid gives 0 and null.
        if (affected == 1) {
            return getById(uid)
        } else {
            return null
        }
    }
}
