/*
 * Builds the header row of the log detail from this cell. A blank operator name becomes null.
 * Share text is created only when the PLMN can be shared and the cell is shareable. The last-seen
 * text is the caught date for saved cells or the import date for imported cells. The locate-me
 * action is hidden for unregistered saved cells that have a PLMN.
 */
package app.logdetail2

import android.content.Context
import app.cursor.formatDateMonth
import app.log.LogListItem
import app.share.canShare
import app.share.shareText
import cell.CellInfoBase
import cell.ImportCell
import cell.SavedCell
import cell.isShareable
import log.holder.LogPropertyHeaderHolder.Model as LogPropertyHeaderModel
import cz.lorrolin.netmonster.R
import java.util.Date

/**
 * Creates the header entry of the log detail for this cell
 */
internal fun CellInfoBase.createHeaderEntry(context: Context, showProgress: Boolean): LogListItem {
    // Read name from cell
    val operatorName = operatorName
        ?.takeIf { !it.isBlank() }

    // Read share text
    val shareText = plmn
        ?.takeIf { it.canShare() && isShareable }
        ?.let {
            // The share text is inserted into a localized template.
            context.getString(R.string.dialog_cell_share, it.shareText)
        }

    // Stays null for other cell types and for imported cells without savedAt.
    var lastSeen: String? = null
    if (this is SavedCell) {
        lastSeen = Date(this.lastCaught).formatDateMonth()
    } else if (this is ImportCell) {
        this.savedAt?.let {
            // savedAt is converted to Long and used as the Date timestamp.
            lastSeen = context.getString(R.string.log_imported_at, Date(it.toLong()).formatDateMonth())
        }
    }
    val hideLocateMe = !isRegistered && this is SavedCell && plmn != null

    // The cell itself is passed along with the derived values.
    return LogPropertyHeaderModel(operatorName, lastSeen, shareText, hideLocateMe, showProgress, this)
}
