package formatting

import android.content.Context
import cell.Cell
import text.CellTextFormatter

/** Title of a cell row: its technology and band, e.g. "4G 1800". */
fun Cell.format(context: Context): String = CellTextFormatter.formatSubtitle(this, context)
