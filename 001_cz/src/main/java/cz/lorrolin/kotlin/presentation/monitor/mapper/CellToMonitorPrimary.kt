/*
 * Turns one LiveCell snapshot into a MonitorPrimaryModel for the monitor screen. The public map
 * call forwards to buildCell, which assembles the model's id, sibling label, operator, title,
 * connectivity and validity text. It also fills two row lists: identity rows from
 * buildIdentityItems and signal rows from buildPrimaryItems. Both builders branch on
 * cell.networkInfo and add a row only for each value that is not null. Signal rows also carry a
 * delta against the previous snapshot `old` when that snapshot has the same field. The object
 * holds no state of its own, so every call builds fresh lists.
 */
package cz.lorrolin.kotlin.presentation.monitor.mapper

import android.content.Context
import android.text.Spanned
import androidx.core.text.buildSpannedString
import app.monitor.model.MonitorMainItem
import app.monitor.model.MonitorPrimaryModel
import app.util.primitives.CellIdFormat
import notification.buildSpannedText
import notification.describeCell
import notification.describeConnection
import notification.getOperatorName
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.util.relativeSize
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences

/**
 * Stateless singleton; the addIntRow, addDecimalRow, addIntValue, addLongValue, addTextValue,
 * createDelta and createPercentDelta helpers used below come from MapperHelper.
 */
object CellToMonitorPrimary : MapperHelper() {

    /**
     * Builds the signal rows specific to the cell's network type
     */
    private fun buildPrimaryItems(
        cell: LiveCell,
        old: LiveCell?,
        context: Context
    ): List<MonitorMainItem> = mutableListOf<MonitorMainItem>().apply {
        // Network specific data
        when (cell.networkInfo) {
            // Each GSM row is skipped when its value is null, so a cell with no reported fields
            // gets an empty list.
            NetworkType.GSM -> {
                cell.primaryLong?.let { ci ->
                    addLongValue(context, R.string.cid, ci, cell.isSourceLocal)
                }

                // The delta is null when there is no previous snapshot or that snapshot had no
                // signal strength, so a first reading shows no change.
                cell.networkType.signalStrength?.let { rxLev ->
                    addIntRow(context, R.string.rxlev, rxLev, R.string.unit_dbm, delta = old?.networkType?.signalStrength?.let { createDelta(it, rxLev) })
                }

                // The timing advance is turned into a distance string and added as a text row, not
                // a numeric one.
                cell.networkType.timingAdvance?.let { ta ->
                    val ms = 554 * ta
                    // Only strictly more than 1000 m switches to kilometres: ta = 1 gives 554
                    // (metre string), ta = 2 gives 1108, shown as 1.108 via the float division.
                    val distance = if (ms > 1_000) {
                        // 1 symbol of TA equals to 554 meters (time needed to pass by that distance)
                        context.getString(R.string.global_info_timing_advance_gsm_km, ta, ms / 1000.toFloat())
                    } else {
                        // In this branch the metre count is passed as an Int, ms itself.
                        context.getString(R.string.global_info_timing_advance_gsm_m, ta, ms)
                    }
                    // The TA change is passed to createPercentDelta, old value first, rather than
                    // to createDelta as the signal rows are.
                    addTextValue(context, R.string.distance, distance, delta = old?.networkType?.timingAdvance?.let { createPercentDelta(it, ta) })
                }
            }
            // UMTS adds the cell id plus up to four signal rows, each with its own delta against
            // the same field in `old`.
            NetworkType.UMTS -> {
                cell.primaryLong?.let { ci ->
                    addLongValue(context, R.string.global_ci, ci, cell.isSourceLocal)
                }

                cell.networkType.signalStrength?.let { rssi ->
                    addIntRow(context, R.string.signal_strength, rssi, R.string.unit_dbm, delta = old?.networkType?.signalStrength?.let { createDelta(it, rssi) })
                }

                // EcNo is shown with the dBm unit here, while EcIo below uses dB.
                cell.networkType.ecNo?.let { ecno ->
                    addIntRow(context, R.string.ecno, ecno, R.string.unit_dbm, delta = old?.networkType?.ecNo?.let { createDelta(it, ecno) })
                }

                cell.networkType.rscp?.let { rscp ->
                    addIntRow(context, R.string.rscp, rscp, R.string.unit_dbm, delta = old?.networkType?.rscp?.let { createDelta(it, rscp) } )
                }

                cell.networkType.ecIo?.let { ecIo ->
                    addIntRow(context, R.string.ecio, ecIo, R.string.unit_db, delta = old?.networkType?.ecIo?.let { createDelta(it, ecIo) })
                }
            }
            // LTE shows RSRP, RSRQ and SNR through addDecimalRow, and signal strength through
            // addIntRow, so those fields are formatted differently.
            NetworkType.LTE -> {
                cell.primaryLong?.let { ci ->
                    addLongValue(context, R.string.lte_ci, ci, cell.isSourceLocal)
                }

                cell.networkType.signalStrength?.let { rssi ->
                    addIntRow(context, R.string.signal_strength, rssi, R.string.unit_dbm, delta = old?.networkType?.signalStrength?.let { createDelta(it, rssi) })
                }

                cell.networkType.rsrp?.let { rsrp ->
                    addDecimalRow(context, R.string.rsrp, rsrp, R.string.unit_dbm, delta = old?.networkType?.rsrp?.let { createDelta(it, rsrp) })
                }

                cell.networkType.rsrq?.let { rsrq ->
                    addDecimalRow(context, R.string.rsrq, rsrq, R.string.unit_db, delta = old?.networkType?.rsrq?.let { createDelta(it, rsrq) })
                }

                cell.networkType.snr?.let { snr ->
                    addDecimalRow(context, R.string.sinr, snr, R.string.unit_db, delta = old?.networkType?.snr?.let { createDelta(it, snr) })
                }

                // CQI has no unit, so it uses addIntValue instead of a row with a unit string.
                cell.networkType.cqi?.let { cqi ->
                    addIntValue(context, R.string.cqi_short, cqi, delta = old?.networkType?.cqi?.let { createDelta(it, cqi) })
                }

                // Same distance display as GSM, but the metres per TA step come from
                // AppPreferences.taLte instead of a fixed 554.
                cell.networkType.timingAdvance?.let { ta ->
                    // Length of one TA step in meters comes from preferences
                    val ms = AppPreferences.taLte * ta
                    // With a hypothetical step of 100 m, ta = 8 gives 800 (metres) and ta = 11
                    // gives 1100, shown as 1.1 km.
                    val distance = if (ms > 1_000) {
                        // The GSM format strings are reused for LTE.
                        context.getString(R.string.global_info_timing_advance_gsm_km, ta, ms / 1000.toFloat())
                    } else {
                        // ms is truncated with toInt() before it goes into the metre string.
                        context.getString(R.string.global_info_timing_advance_gsm_m, ta, ms.toInt())
                    }
                    // As in GSM, the TA change uses a percent delta.
                    addTextValue(context, R.string.distance, distance, delta = old?.networkType?.timingAdvance?.let { createPercentDelta(it, ta) })
                }
            }
            // NR shows the cell id and six SS/CSI measurements as integer rows, each with its own
            // delta.
            NetworkType.NR -> {
                cell.primaryLong?.let { ci ->
                    addLongValue(context, R.string.cid, ci, cell.isSourceLocal)
                }

                cell.networkType.ssRsrp?.let { ssrsrp ->
                    addIntRow(context, R.string.ss_rsrp, ssrsrp, R.string.unit_dbm, delta = old?.networkType?.ssRsrp?.let { createDelta(it, ssrsrp) })
                }

                cell.networkType.ssRsrq?.let { ssrsrq ->
                    addIntRow(context, R.string.ss_rsrq, ssrsrq, R.string.unit_db, delta = old?.networkType?.ssRsrq?.let { createDelta(it, ssrsrq) })
                }

                cell.networkType.ssSinr?.let { sssinr ->
                    addIntRow(context, R.string.ss_sinr, sssinr, R.string.unit_db, delta = old?.networkType?.ssSinr?.let { createDelta(it, sssinr) })
                }

                cell.networkType.csiRsrp?.let { csirsrp ->
                    addIntRow(context, R.string.csi_rsrp, csirsrp, R.string.unit_dbm, delta = old?.networkType?.csiRsrp?.let { createDelta(it, csirsrp) })
                }

                cell.networkType.csiRsrq?.let { csirsrq ->
                    addIntRow(context, R.string.csi_rsrq, csirsrq, R.string.unit_db, delta = old?.networkType?.csiRsrq?.let { createDelta(it, csirsrq) })
                }

                cell.networkType.csiSinr?.let { csisinr ->
                    addIntRow(context, R.string.csi_sinr, csisinr, R.string.unit_db, delta = old?.networkType?.csiSinr?.let { createDelta(it, csisinr) })
                }

                // No TA based distance on NR
            }
            // CDMA has no cell id row; EcIo and SNR are decimal rows, and both RSSI fields are
            // integer rows.
            NetworkType.CDMA -> {
                cell.networkType.signalStrength?.let { rssi ->
                    addIntRow(context, R.string.signal_strength, rssi, R.string.unit_dbm, delta = old?.networkType?.signalStrength?.let { createDelta(it, rssi) })
                }

                // The lambda parameter is named rssi but holds cdmaEcio.
                cell.networkType.cdmaEcio?.let { rssi ->
                    addDecimalRow(context, R.string.ecio, rssi, R.string.unit_db, delta = old?.networkType?.cdmaEcio?.let { createDelta(it, rssi) })
                }

                cell.networkType.cdmaRssi?.let { rssi ->
                    addIntRow(context, R.string.cdma_rssi, rssi, R.string.unit_dbm, delta = old?.networkType?.cdmaRssi?.let { createDelta(it, rssi) })
                }

                cell.networkType.cdmaSnr?.let { snr ->
                    addDecimalRow(context, R.string.cdma_snr, snr, R.string.unit_db, delta = old?.networkType?.cdmaSnr?.let { createDelta(it, snr) })
                }
            }
            // TD-SCDMA only adds signal strength and EcNo; the unused network types reach the else
            // branch and give an empty list.
            NetworkType.TDSCDMA -> {
                cell.networkType.signalStrength?.let { rscp ->
                    addIntRow(context, R.string.signal_strength, rscp, R.string.unit_dbm, delta = old?.networkType?.signalStrength?.let { createDelta(it, rscp) })
                }
                cell.networkType.ecNo?.let { ecno ->
                    addIntRow(context, R.string.ecno, ecno, R.string.unit_dbm, delta = old?.networkType?.ecNo?.let { createDelta(it, ecno) })
                }
            }
            else -> Unit // NOP
        }
    }

    /**
     * Builds the identity rows specific to the cell's network type
     */
    private fun buildIdentityItems(
        cell: LiveCell,
        context: Context,
        repository: OperatorsRepository
    ) = mutableListOf<MonitorMainItem>().apply {
        // Identity rows carry no deltas, since identifiers are not compared with the previous
        // snapshot.
        when (cell.networkInfo) {
            // GSM shows the formatted cell code, the BSIC from primaryIntegerOrLocal and the ARFCN
            // from integerSource, each only if present.
            NetworkType.GSM -> {
                // Global cid
                cell.getFormattedCellCode()?.let { globalCid ->
                    addTextValue(context, R.string.global_cid, globalCid)
                }

                // Primary code - BSIC
                cell.primaryIntegerOrLocal?.let { bsic ->
                    addIntValue(context, R.string.primary_code, bsic, cell.hasSourceB)
                }

                // ARFCN
                cell.integerSource?.let { arfcn ->
                    addIntValue(context, R.string.global_arfcn, arfcn, cell.hasLocalAndSource)
                }
            }
            // UMTS shows the long id, a cell id passed through CellIdFormat.formatSuffix on its
            // decimal string, the carrier code, PSC and UARFCN.
            NetworkType.UMTS -> {
                cell.longSource?.let { ucid ->
                    addLongValue(context, R.string.ucid, ucid)
                }
                cell.longLocalB?.let { ci ->
                    addTextValue(context, R.string.global_cid, CellIdFormat.formatSuffix(ci.toString()))
                }
                // Carrier/Channel code
                cell.longLocalA?.let { carrierCode ->
                    addLongValue(context, R.string.carrier_code, carrierCode, cell.hasSourceCode)
                }

                // Primary code - PSC
                cell.primaryIntegerOrLocal?.let { psc ->
                    addIntValue(context, R.string.primary_code, psc, cell.hasSourceB)
                }

                // UARFCN
                cell.integerSource?.let { uarfcn ->
                    addIntValue(context, R.string.uarfcn, uarfcn, cell.hasLocalAndSource)
                }
            }
            // LTE shows the long id, the combined eNodeB and cell value, a suffix-formatted cell
            // id, PCI, EARFCN and bandwidth.
            NetworkType.LTE -> {
                // The LTE long id is labelled with the same ucid string as UMTS.
                cell.longSource?.let { ecid ->
                    addLongValue(context, R.string.ucid, ecid)
                }
                cell.longLocalC?.let { combined ->
                    addLongValue(context, R.string.lte_enodeb_cid, combined)
                }
                cell.longC?.let { cellId ->
                    addTextValue(context, R.string.global_cid, CellIdFormat.formatSuffix(cellId.toString()))
                }
                // Primary code - PCI
                cell.primaryIntegerOrLocal?.let { pci ->
                    addIntValue(context, R.string.pci, pci, cell.hasSourceB)
                }

                // EARFCN
                cell.integerSource?.let { uarfcn ->
                    addIntValue(context, R.string.earfcn, uarfcn, cell.hasLocalAndSource)
                }

                // Bandwidth
                cell.double?.let { bandwidth ->
                    addTextValue(context, R.string.lte_bandwidth, buildSpannedString {
                        // The bandwidth text is built from the cell's formatted value, a thin
                        // space and the kHz unit.
                        append(cell.getFormattedBandwidth(bandwidth))
                        append("\u2009")
                        // The relativeSize(12) span covers only the unit text; with
                        // INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the style
                        // and text inserted at its end does not.
                        append(context.getString(R.string.unit_khz), relativeSize(12), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    })
                }
            }
            // For NR, the operator found for the cell can supply a gNB id length that splits the
            // cell id into gNB and local cell id rows.
            NetworkType.NR -> {
                // opMatch is null when cellInfo is null or the repository finds no operator.
                val opMatch = cell.cellInfo?.let { repository.getOperator(it) }
                // getSignalInfo is given the operator's gNB length; when it returns null the
                // formatted cell code is shown instead of the two split rows.
                val shortCutHandled = opMatch?.nrGnbLengthOrNull?.let { gnbLength ->
                    val matched = cell.getSignalInfo(gnbLength)
                    if (matched != null) {
                        // Global cid
                        addLongValue(context, R.string.gnb_id, matched.gnb)
                        // Both split values go in as long rows, labelled gNB id and global cid.
                        addLongValue(context, R.string.global_cid, matched.lcid)
                    } else {
                        // Just assume LCID
                        cell.getFormattedCellCode()?.let { globalCid ->
                            addTextValue(context, R.string.global_cid, globalCid)
                        }
                    }
                }
                // shortCutHandled stays null when there is no cellInfo, no operator match or no
                // gNB length, and then the formatted cell code is added as the cid row.
                if (shortCutHandled == null) {
                    // Just assume LCID
                    cell.getFormattedCellCode()?.let { globalCid ->
                        addTextValue(context, R.string.global_cid, globalCid)
                    }
                }

                // PCI
                cell.primaryIntegerOrLocal?.let { pci ->
                    addIntValue(context, R.string.pci, pci, cell.hasSourceB)
                }

                // ARFCN
                cell.integerSource?.let { arfcn ->
                    addIntValue(context, R.string.earfcn, arfcn, cell.hasLocalAndSource)
                }

                // Bandwidth
                if (cell.pairedBandwidths.isNotEmpty()) {
                    // Unlike LTE, the NR bandwidth is formatted with no argument and is shown only
                    // when pairedBandwidths is not empty.
                    addTextValue(context, R.string.lte_bandwidth, buildSpannedString {
                        append(cell.getFormattedBandwidth())
                        append("\u2009")
                        append(context.getString(R.string.unit_khz), relativeSize(12), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    })
                }
            }
            // The CDMA base id row is added without a source flag argument, unlike the primary
            // code rows of the other types.
            NetworkType.CDMA -> {
                // Primary field - BASE_ID
                cell.primaryIntegerOrLocal?.let { baseId ->
                    addIntValue(context, R.string.cdma_base_station_id, baseId)
                }

                // BASE_CELL_CODE
                cell.getFormattedCellCode()?.let { cellCode ->
                    addTextValue(context, R.string.cdma_cell_code, cellCode)
                }

                // CHANNEL
                cell.integerSource?.let { channel ->
                    addIntValue(context, R.string.channel, channel, cell.hasLocalAndSource)
                }
            }
            // TD-SCDMA reuses the ucid label for longSource and adds CPID and UARFCN.
            NetworkType.TDSCDMA -> {
                cell.longSource?.let { lac ->
                    addLongValue(context, R.string.ucid, lac)
                }
                cell.primaryIntegerOrLocal?.let { cpid ->
                    addIntValue(context, R.string.primary_code, cpid, cell.hasSourceB)
                }
                cell.integerSource?.let { uarfcn ->
                    addIntValue(context, R.string.tdscdma_uarfcn, uarfcn, cell.hasLocalAndSource)
                }
            }
            else -> Unit // NOP
        }
    }

    private fun buildCell(
        cell: LiveCell,
        position: Int,
        context: Context,
        repository: OperatorsRepository,
        old: LiveCell?,
        connectionCell: LiveCell?,
        jobId: String?,
        showAdvancedInfo: Boolean
    ): MonitorPrimaryModel {
        // The id adds four scaled terms. For position 2, network id 3 and cellCode 1 it gives
        // 200_000_000_000 + 30_000_000_000 + 1_000_000_000_000 + 10_000_000_000_000 =
        // 11_230_000_000_000.
        return MonitorPrimaryModel(
            id = position * 100_000_000_000L + cell.networkInfo.id.toLong() * 10_000_000_000L + cell.cellCode * 1_000_000_000_000L + 10_000_000_000_000,
            label = mutableListOf<Int>().apply {
                // Sibling flags are checked in order first to fourth and joined with a space plus
                // thin space; with no flag set the label is an empty string.
                if (cell.siblings.isFirst) {
                    add(R.string.cell_first)
                }
                if (cell.siblings.isSecond) {
                    add(R.string.cell_second)
                }
                if (cell.siblings.isThird) {
                    add(R.string.cell_third)
                }
                if (cell.siblings.isFourth) {
                    add(R.string.cell_fourth)
                }
            }.joinToString(" \u2009") { context.getString(it) },
            operator = getOperatorName(cell, context, repository),
            title = cell.describeCell(context),
            connectivity = describeConnection(cell, context, connectionCell),
            validity = cell.buildSpannedText(
                context = context,
                shortString = if (showAdvancedInfo && cell.networkInfo == NetworkType.LTE && cell.networkType.timingAdvance != null) {
                    // The timing advance note is passed only when advanced info is on, the cell is
                    // LTE and a TA value exists; otherwise shortString is null.
                    context.getString(R.string.timing_advance_info)
                } else {
                    null
                },
            ),
            identities = buildIdentityItems(cell, context, repository),
            primary = buildPrimaryItems(cell, old, context),
            cell = cell,
            jobId = jobId
        )
    }

    /**
     * Public entry point; jobId defaults to null and showAdvancedInfo to false, and the parameters
     * are passed to buildCell in a different order.
     */
    fun map(
        position: Int,
        cell: LiveCell,
        old: LiveCell?,
        connectionCell: LiveCell?,
        context: Context,
        operators: OperatorsRepository,
        jobId: String? = null,
        showAdvancedInfo: Boolean = false
    ) = with(cell) {
        // The with(cell) receiver is not used inside; the call passes cell explicitly.
        buildCell(cell, position, context, operators, old, connectionCell, jobId, showAdvancedInfo)
    }

}
