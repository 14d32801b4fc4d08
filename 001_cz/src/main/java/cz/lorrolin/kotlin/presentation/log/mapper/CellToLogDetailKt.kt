/*
 * Builds the header model at the top of a cell detail from the cell's operator code, the operator
 * name, the time the cell was last received or imported, and whether to offer the location mini
 * map.
 */
package cz.lorrolin.kotlin.presentation.log.mapper

import android.content.Context
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.ImportCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.model.cell.isCellNamed
import cz.lorrolin.kotlin.util.formatDateTimeLong
import cz.lorrolin.netmonster.R
import app.log.holder.LogPropertyHeaderHolder
import app.log.model.Identifiable
import operatorinfo.formatOperatorName
import operatorinfo.hasKnownName
import java.util.Date

/**
 * Builds the header item of the cell detail
 *
 * @param scrollTo whether the header shows its top divider
 */
fun AbstractCell.toLogDetail(context: Context, scrollTo: Boolean): Identifiable {
    // Operator name / code
    val operator = operatorCode?.takeIf { it.isNotBlank() }
    // The name is shown only when the PLMN has a known name and isCellNamed holds. Otherwise the
    // header gets null.
    val operatorName = cellModel?.takeIf { it.hasKnownName() && isCellNamed() }?.let {
        context.getString(R.string.log_cell_operator_and_mno, it.formatOperatorName())
    }

    // Last received
    val lastReceived = when {
        // A saved cell always has a time, formatted in long form from lastCaught as epoch
        // milliseconds.
        this is SavedCell -> lastCaught.let {
            formatDateTimeLong(Date(it))
        }
        // An imported cell uses importedCid as the timestamp inside the imported-at string. If
        // importedCid is null, no time is shown.
        this is ImportCell -> importedCid?.let {
            context.getString(R.string.log_saved_cell_imported_at, formatDateTimeLong(Date(it)))
        }
        else -> null
    }

    // The mini map is offered only for a saved cell that has a PLMN but no location.
    val missingLocation = !hasLocation() && this is SavedCell && cellModel != null

    return LogPropertyHeaderHolder.PropertyHeaderModel(
        networkOperator = operator,
        networkOperatorName = operatorName,
        lastReceived = lastReceived,
        showLocationMiniMap = missingLocation,
        showTopDivider = scrollTo,
        sourceCell = this
    )
}
