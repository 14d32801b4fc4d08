/*
 * Reads and writes refresh rules through the content provider at RefreshRulesContract.CONTENT_URI,
 * and mapRow turns each row into a RefreshRule. insertRule and updateRule write the columns and
 * then reload the stored row through getById2 instead of building the result locally, and both
 * reset updated to 0. deleteRule and insertRule call notifyChange after writing.
 */
package db.rule

import android.content.Context
import android.database.Cursor
import androidx.core.content.contentValuesOf
import app.operator.Frequency
import app.request.RefreshRule
import cz.lorrolin.kotlin.db.ContentProviderBackedDao
import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.util.getBooleanOrNull
import cz.lorrolin.kotlin.util.getDate
import cz.lorrolin.kotlin.util.getEnumValue
import cz.lorrolin.kotlin.util.getIntOrNull
import cz.lorrolin.kotlin.util.getStringOrNull
import cz.lorrolin.netmonster.database.RefreshRulesContract

class RefreshRuleDao(context: Context) : ContentProviderBackedDao<RefreshRule>(context, RefreshRulesContract.CONTENT_URI), DatabaseWrapper {

    override fun enableAutoDownload(ids: List<Int>) {
        if (ids.isEmpty()) return
        // There is one placeholder per id, bound in the same order by params: for ids 3 and 7 the
        // selection is _id = ? OR _id = ? with arguments 3 and 7. An empty list returns early,
        // since an empty selection would match every row.
        val query = ids.joinToString(" OR ") { "_id = ?" }
        val params = ids
                .map { it.toString() }
                .toTypedArray()

        // Update values

        contentResolver.update(
                contentUri,
                contentValuesOf(
                        "auto_download" to true
                ),
                query,
                params
        )
    }

    override fun deleteRule(id: Int): Int {
        val affected = contentResolver.delete(contentUri, "_id = ?", arrayOf(id.toString()))
        contentResolver.notifyChange(contentUri, null)

        return affected
    }

    /**
     * Stamps updated with the current wall-clock time in milliseconds and returns the number of
     * rows changed, which is 0 for an unknown id.
     */
    override fun markUpdated(id: Int): Int {
        val cv = contentValuesOf(
                "updated" to System.currentTimeMillis()
        )
        return contentResolver.update(
                contentUri,
                cv,
                "_id = ?",
                arrayOf(id.toString())
        )
    }

    /**
     * _id must be present or this throws. Regions are always left empty here, and a null
     * auto_download reads as false.
     */
    override fun mapRow(cursor: Cursor): RefreshRule {
        return RefreshRule(
                cursor.getIntOrNull("_id")!!,
                Network2.from(cursor.getIntOrNull("mcc"), cursor.getIntOrNull("mnc")),
                cursor.getEnumValue("frequency"),
                cursor.getDate("updated"),
                cursor.getStringOrNull("source"),
                cursor.getStringOrNull("source_url"),
                cursor.getStringOrNull("update_url"),
                emptyList(),
                cursor.getBooleanOrNull("auto_download") ?: false
        )
    }

    /**
     * @param operator MCC/MNC prefix
     */
    override fun insertRule(operator: PlmnCode, frequency: Frequency, source: String, sourceUrl: String, autoDownload: Boolean): RefreshRule? {
        // frequency is stored as the enum ordinal, so reordering Frequency changes what stored
        // rows mean. updated 0 marks the rule as never refreshed.
        val cv = contentValuesOf(
                "updated" to 0,
                "mcc" to operator.mcc,
                "mnc" to operator.mnc,
                "frequency" to frequency.ordinal,
                "source" to source,
                "source_url" to sourceUrl,
                "auto_download" to autoDownload
        )

        val insertUri = contentResolver.insert(contentUri, cv)
        contentResolver.notifyChange(contentUri, null)

        // The new row id is taken from the last segment of the returned Uri, so a null Uri or a
        // non-numeric segment yields null.
        return insertUri?.lastPathSegment?.toLongOrNull()?.let {
            getById2(it) // Reload item instead of compiling it from operator/frequency
        }
    }

    /**
     * @param operator MCC/MNC prefix
     */
    override fun updateRule(id: Long, operator: PlmnCode, frequency: Frequency, autoDownload: Boolean): RefreshRule? {
        val cv = contentValuesOf(
                "updated" to 0,
                "mcc" to operator.mcc,
                "mnc" to operator.mnc,
                "frequency" to frequency.ordinal,
                "auto_download" to autoDownload
        )

        val affected = contentResolver.update(contentUri, cv, "_id = ?", arrayOf(id.toString()))
        // Only an update of exactly one row reloads the rule; 0 rows, as for an unknown id,
        // returns null.
        return if (affected == 1) {
            getById2(id) // Reload item instead of compiling it from operator/frequency
        } else {
            null
        }
    }
}
