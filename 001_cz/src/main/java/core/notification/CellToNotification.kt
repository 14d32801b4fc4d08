/*
 * Builds a cell's notification text. It starts with an optional operator label line, then adds a
 * cell label, a channel number, a source and a bandwidth. Each part is added only when present,
 * with " | " written before it whenever text already exists.
 */
package core.notification

import android.content.Context
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.R
import java.text.DecimalFormat

object CellToNotification {

    private const val SEPARATOR = " | "
    /**
     * At most one fraction digit, so 20.0 prints as "20" and 1.4 as "1.4".
     */
    private val FORMAT = DecimalFormat("#.#").apply {
        maximumFractionDigits = 1
    }

    private fun StringBuilder.appendSeparator(): StringBuilder = append(SEPARATOR)

    private fun buildDetails(preferred: LiveCell, context: Context, rep: OperatorsRepository): String {
        val text = StringBuilder()

        // The spanned label is built without network type or cell icon and ends with a newline.
        if (!preferred.operatorCode.isNullOrBlank()) {
            val info = preferred.buildSpannedText(context,
                showCells = false,
                showNetworkType = false,
            )
            text.append(info)
            text.append('\n')
        }

        // getLabel runs even when no operator or gNB length is found, receiving null; only a
        // non-null label is appended, and no separator precedes it.
        preferred.cellInfo?.let { rep.getOperator(it)}?.nrGnbLengthOrNull.let { preferred.getLabel(it) }?.let {
            text.append(it)
        }

        preferred.primaryIntegerOrLocal?.let {
            if (text.isNotEmpty()) text.appendSeparator()
            text.append(it)
        }

        preferred.integerSource?.let {
            if (text.isNotEmpty()) text.appendSeparator()
            text.append(it)
        }

        (preferred.networkType.bandwidthMhz?.toDouble() ?: preferred.networkType.bandwidthKhz?.div(1000.0))?.let {
            if (text.isNotEmpty()) text.appendSeparator()
            text.append(FORMAT.format(it))
            text.append(' ')
            text.append(context.getString(R.string.unit_mhz))
        }

        return text.toString()
    }

    private fun buildSummary(preferred: LiveCell, context: Context, rep: OperatorsRepository): String {
        return "${preferred.getOperatorName(context, rep)} ${preferred.describeWithNeighbour(context)}"
    }

    /**
     * Returns the details text alone.
     */
    fun toNotificationText(preferred: LiveCell, context: Context, operators: OperatorsRepository): String {
        return buildDetails(preferred, context, operators)
    }
}
