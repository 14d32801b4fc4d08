/*
 * Turns one LiveCell into a CellItem for the drive screen, holding a title line, identity rows, an
 * optional distance row and signal rows. buildCellItem is the only place that puts these together,
 * and map simply calls it. Both row builders switch on cell.networkInfo and add a row only when
 * that value is non-null, so a missing value produces no row rather than a placeholder. Network
 * types outside the listed branches give empty lists. The operators repository is used for the
 * title's short name and for the NR gNB length, servingCell supplies extra LTE values, and
 * location controls both the distance row and how timing advance is shown.
 */
package app.drive.mapper

import android.content.Context
import app.geo.distanceBetween
import app.monitor.model.MonitorMainItem
import app.util.primitives.CellIdFormat
import app.util.primitives.detailedName
import app.util.primitives.getSignalLevel
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.presentation.monitor.mapper.MapperHelper
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences
import gridcell.DriveCellMapper.CellItem
import gridcell.TextItem

/**
 * Has no fields of its own, so each call builds new lists from its arguments alone.
 */
object CellToDriveMapper : MapperHelper() {

    /**
     * Builds the measurement rows for the cell's network type, in a fixed order per branch.
     * location only changes how timing advance is rendered, and servingCell is read only in the
     * LTE branch.
     */
    private fun buildSignalItems(
        cell: LiveCell,
        context: Context,
        servingCell: LiveCell?,
        location: GeoPoint?,
    ): List<MonitorMainItem> {
        val items = mutableListOf<MonitorMainItem>()
        when (cell.networkInfo) {
            NetworkType.GSM -> {
                // GSM adds at most two rows, RSSI first and then timing advance.
                cell.networkType.rssi
                    ?.let { items.addIntRow(context, R.string.signal_rssi_gsm, it, R.string.unit_dbm) }
                cell.networkType.timingAdvance
                    ?.let { ta ->
                        val valueText = if (location != null && cell.location != null) {
                            // When both positions are known, the raw step count is shown. This is
                            // the same condition under which buildCellItem adds a distance row
                            // measured from coordinates.
                            ta.toString()
                        } else {
                            // metres per GSM timing advance step
                            val meter = ta * 554
                            // The threshold is exclusive. For example, ta = 2 gives 1108, which is
                            // over 1000, so distance_km gets 2 and 1.108. ta = 1 gives 554, which
                            // goes to distance_m.
                            if (meter > 1000) {
                                context.getString(R.string.distance_km, ta, meter / 1000f)
                            } else {
                                context.getString(R.string.distance_m, ta, meter)
                            }
                        }
                        items.addTextValue(context, R.string.signal_ta, valueText)
                    }
            }

            // CDMA puts RSSI and cdmaSinr in integer rows and Ec/Io and SNR in decimal rows, with
            // their units.
            NetworkType.CDMA -> {
                cell.networkType.rssi
                    ?.let { items.addIntRow(context, R.string.signal_rssi, it, R.string.unit_dbm) }
                cell.networkType.ecio
                    ?.let { items.addDecimalRow(context, R.string.signal_ec_io, it, R.string.unit_db) }
                cell.networkType.cdmaSinr
                    ?.let { items.addIntRow(context, R.string.signal_cdma_sinr, it, R.string.unit_dbm) }
                cell.networkType.snr
                    ?.let { items.addDecimalRow(context, R.string.signal_snr, it, R.string.unit_db) }
            }

            // UMTS adds RSSI and RSCP in dBm, then SIR in dB, each only if present.
            NetworkType.UMTS -> {
                cell.networkType.rssi
                    ?.let { items.addIntRow(context, R.string.signal_rssi, it, R.string.unit_dbm) }
                cell.networkType.rscp
                    ?.let { items.addIntRow(context, R.string.signal_rscp, it, R.string.unit_dbm) }
                cell.networkType.sir
                    ?.let { items.addIntRow(context, R.string.signal_sir, it, R.string.unit_db) }
            }

            NetworkType.TDSCDMA -> {
                cell.networkType.rssi
                    ?.let { items.addIntRow(context, R.string.signal_rssi, it, R.string.unit_dbm) }
                cell.networkType.rscp
                    ?.let { items.addIntRow(context, R.string.signal_rscp, it, R.string.unit_dbm) }
            }

            // Within LTE, RSRP, RSRQ and SINR use decimal rows. RSSNR goes through addIntValue,
            // which takes no unit argument.
            NetworkType.LTE -> {
                cell.networkType.rssi
                    ?.let { items.addIntRow(context, R.string.signal_rssi, it, R.string.unit_dbm) }
                cell.networkType.rsrp
                    ?.let { items.addDecimalRow(context, R.string.signal_rsrp, it, R.string.unit_dbm) }
                cell.networkType.rsrq
                    ?.let { items.addDecimalRow(context, R.string.signal_rsrq, it, R.string.unit_db) }
                cell.networkType.sinr
                    ?.let { items.addDecimalRow(context, R.string.signal_sinr, it, R.string.unit_db) }
                cell.networkType.rssnr
                    ?.let { items.addIntValue(context, R.string.advanced_rssnr, it) }
                cell.networkType.timingAdvance
                    ?.let { ta ->
                        val valueText = if (location != null && cell.location != null) {
                            ta.toString()
                        } else {
                            // The metres per step come from AppPreferences.taLte() rather than a
                            // fixed constant. For example, if it returned 100 and ta were 12, then
                            // 1200 exceeds 1000 and distance_km gets 12 and 1.2.
                            val meter = AppPreferences.taLte() * ta
                            if (meter > 1000) {
                                context.getString(R.string.distance_km, ta, meter / 1000f)
                            } else {
                                context.getString(R.string.distance_m, ta, meter)
                            }
                        }
                        items.addTextValue(context, R.string.signal_ta, valueText)
                    }
                // These three values are read from servingCell, not from cell. A null servingCell,
                // or a null value on it, leaves those rows out.
                servingCell?.networkType?.avd
                    ?.let { items.addIntRow(context, R.string.signal_avd, it, R.string.unit_dbm) }
                servingCell?.networkType?.cqi
                    ?.let { items.addIntRow(context, R.string.signal_cqi, it, R.string.unit_db) }
                servingCell?.networkType?.cqiNoCa
                    ?.let { items.addIntRow(context, R.string.signal_cqi_no_ca, it, R.string.unit_db) }
            }

            // NR puts all three SS values in integer rows. Unlike LTE, it reads AVD, CQI and
            // CQI-without-CA from the cell itself.
            NetworkType.NR -> {
                cell.networkType.ssRsrp
                    ?.let { items.addIntRow(context, R.string.signal_ss_rsrp, it, R.string.unit_dbm) }
                cell.networkType.ssRsrq
                    ?.let { items.addIntRow(context, R.string.signal_ss_rsrq, it, R.string.unit_db) }
                cell.networkType.ssSinr
                    ?.let { items.addIntRow(context, R.string.signal_ss_sinr, it, R.string.unit_db) }

                cell.networkType.avd
                    ?.let { items.addIntRow(context, R.string.signal_avd, it, R.string.unit_dbm) }
                cell.networkType.cqi
                    ?.let { items.addIntRow(context, R.string.signal_cqi, it, R.string.unit_db) }
                cell.networkType.cqiNoCa
                    ?.let { items.addIntRow(context, R.string.signal_cqi_no_ca, it, R.string.unit_db) }
            }

            else -> Unit
        }
        return items
    }

    /**
     * Returns a MutableList so buildCellItem can append the distance row after the identity rows.
     */
    private fun buildIdentityItems(
        cell: LiveCell,
        context: Context,
        operatorsRepository: OperatorsRepository,
    ): MutableList<MonitorMainItem> {
        val items = mutableListOf<MonitorMainItem>()
        when (cell.networkInfo) {
            NetworkType.GSM -> {
                cell.formatIdentity()
                    ?.let { items.addTextValue(context, R.string.cell_plmn, it) }
                cell.primaryIntegerOrLocal
                    ?.let {
                        // Each identity row takes its showSegmentedBorder flag from a different
                        // boolean on the cell. For example, the LAC row uses hasSourceB and the
                        // ARFCN row uses hasLocalAndSource.
                        items.addIntValue(
                            context,
                            R.string.cell_lac,
                            it,
                            showSegmentedBorder = cell.hasSourceB
                        )
                    }
                cell.integerSource
                    ?.let {
                        items.addIntValue(
                            context,
                            R.string.cell_arfcn,
                            it,
                            showSegmentedBorder = cell.hasLocalAndSource
                        )
                    }
                cell.secondaryLong
                    ?.let {
                        items.addLongValue(
                            context,
                            R.string.cell_bsic,
                            it,
                            showSegmentedBorder = cell.hasSecondarySource
                        )
                    }
            }

            // The BID row passes no border flag, so it uses addIntValue's default.
            NetworkType.CDMA -> {
                cell.formatIdentity()
                    ?.let { items.addTextValue(context, R.string.cell_operator_code, it) }
                cell.primaryIntegerOrLocal?.let {
                    items.addIntValue(
                        context,
                        R.string.cell_bid,
                        it,
                    )
                }
                cell.integerSource
                    ?.let {
                        items.addIntValue(
                            context,
                            R.string.cell_network_id,
                            it,
                            showSegmentedBorder = cell.hasLocalAndSource
                        )
                    }
            }

            NetworkType.UMTS -> {
                // Here the PLMN text comes from longLocalB's decimal string passed through
                // CellIdFormat.formatSuffix, not from formatIdentity as in GSM, CDMA and LTE.
                cell.longLocalB?.let {
                    items.addTextValue(
                        context,
                        R.string.cell_plmn,
                        CellIdFormat.formatSuffix(it.toString())
                    )
                }
                cell.longLocalA?.let {
                    items.addLongValue(
                        context,
                        R.string.cell_ci,
                        it,
                        showSegmentedBorder = cell.isComplete
                    )
                }
                cell.primaryIntegerOrLocal
                    ?.let {
                        items.addIntValue(
                            context,
                            R.string.cell_lac,
                            it,
                            showSegmentedBorder = cell.hasSourceB
                        )
                    }
                cell.integerSource
                    ?.let {
                        items.addIntValue(
                            context,
                            R.string.cell_uarfcn,
                            it,
                            showSegmentedBorder = cell.hasLocalAndSource
                        )
                    }
            }

            NetworkType.TDSCDMA -> {
                // The CID row has no border flag, unlike the LAC and CPID rows that follow it.
                cell.longSource
                    ?.let { items.addLongValue(context, R.string.cell_cid, it) }
                cell.primaryIntegerOrLocal
                    ?.let {
                        items.addIntValue(
                            context,
                            R.string.cell_lac,
                            it,
                            showSegmentedBorder = cell.hasSourceB
                        )
                    }
                cell.integerSource
                    ?.let {
                        items.addIntValue(
                            context,
                            R.string.cell_cpid,
                            it,
                            showSegmentedBorder = cell.hasLocalAndSource
                        )
                    }
            }

            NetworkType.LTE -> {
                cell.formatIdentity()
                    ?.let {
                        items.addTextValue(context, R.string.cell_plmn_eci, it)
                    }
                cell.primaryIntegerOrLocal
                    ?.let {
                        items.addIntValue(
                            context,
                            R.string.cell_eci,
                            it,
                            showSegmentedBorder = cell.hasSourceB
                        )
                    }
                cell.integerSource
                    ?.let {
                        items.addIntValue(
                            context,
                            R.string.cell_ssi,
                            it,
                            showSegmentedBorder = cell.hasLocalAndSource
                        )
                    }
            }

            NetworkType.NR -> {
                // gnbLength is null when the cell has no cellInfo or the repository finds no
                // operator for it. getLabel receives that null unchanged.
                val gnbLength = cell.cellInfo?.let { code ->
                    operatorsRepository.getOperator(code)?.nrGnbLengthOrNull
                }
                cell.getLabel(gnbLength)
                    ?.let { items.addTextValue(context, R.string.cell_plmn, it) }

                cell.primaryIntegerOrLocal
                    ?.let {
                        items.addIntValue(
                            context,
                            R.string.cell_eci,
                            it,
                            showSegmentedBorder = cell.hasSourceB
                        )
                    }
                cell.integerSource
                    ?.let {
                        items.addIntValue(
                            context,
                            R.string.cell_ssi,
                            it,
                            showSegmentedBorder = cell.hasLocalAndSource
                        )
                    }
            }

            else -> Unit
        }
        return items
    }

    /**
     * Builds the title text, then the identity rows plus the optional distance row, then the
     * signal rows, and wraps them all in a CellItem.
     */
    private fun buildCellItem(
        cell: LiveCell,
        context: Context,
        operatorsRepository: OperatorsRepository,
        servingCell: LiveCell?,
        location: GeoPoint?
    ): CellItem {
        // The title is the operator short name, then either detailedName of location2 or the
        // network type's title resource, then the sourceInfo name. Any of these parts may be
        // missing.
        val text = buildString {
            cell.cellInfo?.let { operatorsRepository.getOperator(it) }?.shortNameText?.let { append(it) }
            // The space is added only if an operator name was appended, so the title never starts
            // with a separator.
            if (isNotEmpty()) append(' ')
            append(cell.location2?.let { detailedName(it) } ?: context.getString(cell.networkInfo.titleRes))
            // The sourceInfo name is appended only when sourceInfo and its name are both non-null.
            // A space goes in front of it only if the title already has text.
            cell.sourceInfo
                ?.name
                ?.let {
                    if (isNotEmpty()) append(' ')
                    append(it)
                }
        }

        val items = buildIdentityItems(cell, context, operatorsRepository)

        // The distance row needs both the device location and the cell location. It is appended
        // after the identity rows, so it always comes last in that list.
        if (location != null && cell.location != null) {
            val distance = location.distanceBetween(cell.location!!)
            // This threshold is inclusive, unlike the timing advance's "> 1000". A distance of
            // exactly 1000 goes to cell_distance_km with distance / 1000. A distance of 999.6 goes
            // to cell_distance_meter as 999, because toInt truncates.
            if (distance >= 1_000) {
                items.addTextValue(
                    context, R.string.cell_distance_location,
                    context.getString(R.string.cell_distance_km, distance / 1_000),
                )
            } else {
                items.addTextValue(
                    context, R.string.cell_distance_location,
                    context.getString(R.string.cell_distance_meter, distance.toInt())
                )
            }
        }

        // The level comes from getSignalLevel using both the network type and the network info.
        // The band label falls back to "-" when operatorCode is null. The title always uses the
        // cell_neighbours_active colour.
        val cellItem = CellItem(
            id = cell.id,
            level = getSignalLevel(cell.networkType, cell.networkInfo),
            title = TextItem(text, R.color.cell_neighbours_active),
            signals = buildSignalItems(cell, context, servingCell, location),
            identities = items,
            displayDataInAmslBand = TextItem(
                cell.operatorCode ?: "-", R.color.band_gsnamsl
            )
        )
        return cellItem
    }

    /**
     * The public entry point. It takes its arguments in a different order from buildCellItem and
     * only forwards them.
     */
    fun map(
        cell: LiveCell,
        servingCell: LiveCell?,
        location: GeoPoint?,
        context: Context,
        operatorsRepository: OperatorsRepository
    ): CellItem {
        return buildCellItem(cell, context, operatorsRepository, servingCell, location)
    }
}
