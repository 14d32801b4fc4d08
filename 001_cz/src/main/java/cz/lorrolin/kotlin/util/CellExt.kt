/*
 * Turns a list of cell objects into a CellGroup of AndroidCell serving and neighbour cells.
 * getCells picks request types by SDK level and keeps primary-connection cells as serving cells.
 * For each serving cell it calls c(...), records the result per subscription, and attaches it to
 * the cell when the technology agrees. Neighbours are then kept only for subscriptions recorded in
 * that map, and NR neighbours without a PCI are dropped unless the recorded type is NR.
 * convertCell hands each cell to a CellProcessor whose per-technology method fills AndroidCell
 * fields.
 */
package cz.lorrolin.kotlin.util

import android.annotation.SuppressLint
import android.os.Build
import cell.CellCdma
import cell.CellGsm
import cell.CellLte
import cell.CellNr
import cell.CellProcessor
import cell.CellTdscdma
import cell.CellWcdma
import cell.ICell
import connection.IConnection
import connection.PrimaryConnection
import connection.SecondaryConnection
import cz.lorrolin.kotlin.geo.Gps
import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.netmonster.core.a
import cz.lorrolin.netmonster.core.util.h
import cz.lorrolin.netmonster.model.CellDetails
import cz.lorrolin.netmonster.model.CellType
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences
import detection.DetectedNetworkType
import region.withRegionBand
import source.RequestType

/**
 * The Long and Double constants below are widened from Int.MAX_VALUE rather than from their own
 * types' maxima, so all three hold 2147483647.
 */
const val MAX_INT_VALUE = Int.MAX_VALUE
const val MAX_LONG_VALUE = Int.MAX_VALUE.toLong()
const val MAX_DOUBLE_VALUE = Int.MAX_VALUE.toDouble()

/**
 * Lint's missing-permission warning is suppressed for this whole function, which performs no
 * permission check of its own.
 */
@SuppressLint("MissingPermission")
fun a.getCells(): CellGroup<AndroidCell> {
    // Branches are tested from the newest SDK level down, so Android 12 and above always take the
    // first branch. Below Android 8, e() is used with no request list.
    val info = when {
        // Unlike the Android 8–11 branch, CELL_LOCATION is not requested here.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> b(
            RequestType.ALL_CELL_INFO,
            RequestType.SIGNAL_STRENGTH,

            RequestType.NETWORK_REGISTRATION_INFO
        )
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> b(
            RequestType.ALL_CELL_INFO,
            RequestType.CELL_LOCATION,
            RequestType.SIGNAL_STRENGTH,

            RequestType.NETWORK_REGISTRATION_INFO
        )
        else -> e()
    }

    // Keyed by subscription id. A LinkedHashMap keeps the order in which subscriptions first
    // appear, and a later serving cell on the same subscription overwrites the value without
    // moving the key.
    val networkTypes = LinkedHashMap<Int, DetectedNetworkType>()

    // Get serving cells
    val servingCells = info
        .filter { it.connectionStatus is PrimaryConnection }
        .mapIndexedNotNull { _, cellInfo ->
            cellInfo.convertCell()?.let { cell ->

                val networkType = if (AppPreferences.isAdvancedDetectionEnabled()) {
                    // With advanced detection on, c gets an extra d() argument between h() and
                    // g(); the other arguments match the else branch.
                    c(
                        cell.subscriptionId,
                        cz.lorrolin.netmonster.core.feature.detect.i(),
                        cz.lorrolin.netmonster.core.feature.detect.h(),
                        cz.lorrolin.netmonster.core.feature.detect.d(),
                        cz.lorrolin.netmonster.core.feature.detect.g(),
                        cz.lorrolin.netmonster.core.feature.detect.a()
                    )
                } else {
                    c(
                        cell.subscriptionId,
                        cz.lorrolin.netmonster.core.feature.detect.i(),
                        cz.lorrolin.netmonster.core.feature.detect.h(),
                        cz.lorrolin.netmonster.core.feature.detect.g(),
                        cz.lorrolin.netmonster.core.feature.detect.a()
                    )
                }

                // Detected type is attached only when it agrees with the cell's technology
                val typeMatches = (cell.type == NetworkType.GSM && networkType is DetectedNetworkType.Gsm) ||
                        (cell.type == NetworkType.CDMA && networkType is DetectedNetworkType.Cdma) ||
                        (cell.type == NetworkType.UMTS && networkType is DetectedNetworkType.Umts) ||
                        (cell.type == NetworkType.LTE && networkType is DetectedNetworkType.Lte) ||
                        (cell.type == NetworkType.TDSCDMA && networkType is DetectedNetworkType.Tdscdma) ||
                        (cell.type == NetworkType.LTE && networkType is DetectedNetworkType.Nr.Nsa) ||
                        (cell.type == NetworkType.NR && networkType is DetectedNetworkType.Nr.Sa)

                // The detected type is stored even when it did not match the cell, because
                // neighbour filtering below uses it per subscription. The key equals
                // cell.subscriptionId, since every converter copies that id.
                networkTypes[cellInfo.subscriptionId] = networkType

                // Example: an LTE cell with Nr.Nsa detected gets that type, while an LTE cell with
                // Nr.Sa detected is returned unchanged.
                if (typeMatches) {
                    // copy replaces only networkType and keeps every other converted field.
                    cell.copy(networkType = networkType)
                } else {
                    cell
                }
            }
        }

    // Pick neighbour cells only for subscriptions that have a serving cell
    val neighbours = info
        .filter { it.connectionStatus !is PrimaryConnection }
        .groupBy { it.subscriptionId }
    // Iterating the recorded subscriptions, not the neighbour groups, drops neighbours of any
    // subscription without a converted serving cell. Example: subscription 2 with three neighbours
    // but no primary cell contributes none. Conversion runs after grouping, so cells that fail to
    // convert simply vanish.
    val neighbourCells = networkTypes
        .map { (subscriptionId, networkType) ->
            val cells = if (networkType !is DetectedNetworkType.Nr) {
                // NR cells without PCI are kept only when the network is NR
                neighbours[subscriptionId]?.filterNot { cell ->
                    cell is CellNr && cell.pci == null
                }
            } else {
                // For any DetectedNetworkType.Nr value, every neighbour of the subscription
                // passes, including NR cells whose pci is null.
                neighbours[subscriptionId]
            }
            // A subscription with no neighbour group yields an empty list, so flatten still works.
            cells ?: emptyList()
        }
        .flatten()
        .mapNotNull { it.convertCell() }

    // Serving cells keep the order of the input list. Neighbours are ordered by subscription
    // first, then by their input order.
    return CellGroup(servingCells, neighbourCells)
}

/**
 * Converts NetMonster representation of cells to ours
 */
private fun ICell.convertCell(): AndroidCell? = process(object : CellProcessor<AndroidCell> {

    // Any connection other than primary or secondary counts as a neighbour, and a secondary
    // connection carries its isEstimated flag into the cell type.
    private fun IConnection.toCellType(): CellType = when (this) {
        is PrimaryConnection -> CellType.Primary
        is SecondaryConnection -> CellType.Secondary(isEstimated)
        else -> CellType.Neighbour
    }

    // For LTE, the ECI becomes the Long cid, the TAC the area and the PCI the code, and RSSI fills
    // the generic dbm field.
    override fun processLte(cell: CellLte): AndroidCell = AndroidCell(
        subscriptionId = cell.subscriptionId,
        type = NetworkType.LTE,
        cellType = cell.connectionStatus.toCellType(),
        details = CellDetails(
            dbm = cell.signal.rssi,
            rsrp = cell.signal.rsrp,
            rsrq = cell.signal.rsrq,
            snr = cell.signal.snr,
            cqi = cell.signal.cqi,
            timingAdvance = cell.signal.timingAdvance
        ),
        operator = Network2.fromStrings(
            cell.network?.mcc,
            cell.network?.mnc
        ),
        cid = cell.eci?.toLong(),
        area = cell.tac,
        code = cell.pci,
        band = cell.band,
        bandwidth = cell.bandwidth,
        timestamp = cell.timestamp,
        aggregatedBands = cell.aggregatedBands
    )

    // dbm prefers CSI-RSRP and falls back to SS-RSRP. The band is passed through withRegionBand
    // with the network's MCC, which can be null when the network is unknown. Unlike LTE, no
    // bandwidth or aggregated bands are set.
    override fun processNr(cell: CellNr): AndroidCell =
        AndroidCell(
            subscriptionId = cell.subscriptionId,
            type = NetworkType.NR,
            cellType = cell.connectionStatus.toCellType(),
            details = CellDetails(
                dbm = cell.signal.csiRsrp ?: cell.signal.ssRsrp,
                csiRsrp = cell.signal.csiRsrp,
                csiRsrq = cell.signal.csiRsrq,
                csiSinr = cell.signal.csiSinr,
                ssRsrp = cell.signal.ssRsrp,
                ssRsrq = cell.signal.ssRsrq,
                ssSinr = cell.signal.ssSinr
            ),
            operator = Network2.fromStrings(
                cell.network?.mcc,
                cell.network?.mnc
            ),
            cid = cell.nci,
            area = cell.tac,
            code = cell.pci,
            band = cell.band?.withRegionBand(cell.network?.mcc),
            timestamp = cell.timestamp
        )

    // WCDMA maps to the UMTS type, with CI, LAC and PSC as cid, area and code.
    override fun processWcdma(cell: CellWcdma): AndroidCell =
        AndroidCell(
            subscriptionId = cell.subscriptionId,
            type = NetworkType.UMTS,
            cellType = cell.connectionStatus.toCellType(),
            details = CellDetails(
                dbm = cell.signal.rssi,
                ecno = cell.signal.ecno,
                rscp = cell.signal.rscp,
                bitErrorRate = cell.signal.bitErrorRate
            ),
            operator = Network2.fromStrings(
                cell.network?.mcc,
                cell.network?.mnc
            ),
            cid = cell.ci?.toLong(),
            area = cell.lac,
            code = cell.psc,
            band = cell.band,
            timestamp = cell.timestamp
        )

    // TD-SCDMA uses the CPID as its code and reports only RSSI and RSCP.
    override fun processTdscdma(cell: CellTdscdma): AndroidCell =
        AndroidCell(
            subscriptionId = cell.subscriptionId,
            type = NetworkType.TDSCDMA,
            cellType = cell.connectionStatus.toCellType(),
            details = CellDetails(
                dbm = cell.signal.rssi,
                rscp = cell.signal.rscp
            ),
            operator = Network2.fromStrings(
                cell.network?.mcc,
                cell.network?.mnc
            ),
            cid = cell.ci?.toLong(),
            area = cell.lac,
            code = cell.cpid,
            band = cell.band,
            timestamp = cell.timestamp
        )

    // For CDMA, BID, NID and SID fill cid, area and code, and the EV-DO SNR is widened to Double
    // to fit the snr field.
    override fun processCdma(cell: CellCdma): AndroidCell =
        AndroidCell(
            subscriptionId = cell.subscriptionId,
            type = NetworkType.CDMA,
            cellType = cell.connectionStatus.toCellType(),
            details = CellDetails(
                dbm = cell.signal.cdmaRssi,
                snr = cell.signal.evdoSnr?.toDouble(),
                cdmaEcio = cell.signal.cdmaEcio,
                evdoEcio = cell.signal.evdoEcio,
                evdoDbm = cell.signal.evdoRssi
            ),
            operator = Network2.fromStrings(
                cell.network?.mcc,
                cell.network?.mnc
            ),
            cid = cell.bid?.toLong(),
            area = cell.nid,
            code = cell.sid,
            location = if (cell.lat != null && cell.lon != null) {
                // A location is built only when both coordinates exist; if either is missing, the
                // cell has no location.
                Gps(cell.lat!!, cell.lon!!)
            } else {
                null
            },
            timestamp = cell.timestamp
        )

    // GSM uses CID and LAC for cid and area, with BSIC as the code.
    override fun processGsm(cell: CellGsm): AndroidCell =
        AndroidCell(
            subscriptionId = cell.subscriptionId,
            type = NetworkType.GSM,
            cellType = cell.connectionStatus.toCellType(),
            details = CellDetails(
                dbm = cell.signal.rssi,
                timingAdvance = cell.signal.timingAdvance
            ),
            operator = Network2.fromStrings(
                cell.network?.mcc,
                cell.network?.mnc
            ),
            cid = cell.cid?.toLong(),
            area = cell.lac,
            code = if (h() && cell.bsic == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && cell.connectionStatus is PrimaryConnection) {
                // Zero reported for serving cells on these devices before Android 10 is treated as missing
                null
            } else {
                // Outside that case the BSIC passes through as is. Example: with h() true and BSIC
                // 0 on a primary cell, SDK 28 gives null, but SDK 29 keeps 0, and neighbours keep
                // 0 on any level.
                cell.bsic
            },
            band = cell.band,
            timestamp = cell.timestamp
        )

})
