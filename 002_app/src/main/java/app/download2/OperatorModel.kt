/*
 * Holds one operator's PLMN, download URL, name, source and regions, and supplies the stored name
 * as its display label.
 */
package app.download2

import android.content.Context
import app.model.Plmn
import cz.lorrolin.kotlin.api.model.DatabaseEntry

data class OperatorModel(
    val mccMnc: Plmn,
    val url: String,
    val name: String,
    val source: String,
    val sourceLink: String,
    val regions: List<DatabaseEntry.Region>
) : DisplayableItem {

    /**
     * Returns the stored name as is, whatever the context.
     */
    override fun name(context: Context): String {
        return name
    }

}
