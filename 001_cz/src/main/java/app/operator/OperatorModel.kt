/*
 * Describes an operator available for download, with its database URL, source attribution and
 * regions, usable as a download edit option.
 */
package app.operator

import android.content.Context
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.kotlin.model.PlmnCode

/**
 * Simple model representing data about an available operator.
 *
 */
data class OperatorModel(
    val mccMnc: PlmnCode,
    val url: String,
    val name: String,
    val source: String,
    val sourceLink: String,
    val regions: List<DatabaseEntry.Region>
) : DownloadEditOption {

    /**
     * The option's label is simply the operator name, so context is ignored.
     */
    override fun getLabel(context: Context): String {
        return name
    }

}
