/*
 * Takes one snapshot of the cells from every telephony source that NetMonster lists and splits
 * them into serving cells (main) and all others (neighbour). toAndroidCell picks a branch by
 * CellInfo subclass. It turns the platform's "unavailable" markers into nulls through valid(),
 * decides the role and looks up a band from the channel number. NR and TD-SCDMA cells are handled
 * by newerCell, and only on API 29 and up. Only primary cells get their source's carrier network
 * attached. Cells keep source order, then platform order, and partition keeps that order inside
 * each group.
 */
package scan

import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthNr
import app.model.CellGroup
import app.model.Network2
import app.model.Plmn
import app.model2.IdentifiedItem
import bandmapping.BandDetailsMapper
import bands.BandLookup
import bands.DetailedBandLookup
import bands.ExtendedBandLookup
import bands.RegionalBandLookup
import bands.SimpleBandLookup
import cell.AndroidCell
import app.model.SubCellInfo
import cz.lorrolin.netmonster.model.CellIdentityParts
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Technology
import geo.Gps
import monitor.NetMonster

/**
 * One scan of every SIM's cells: the serving cells are main, secondary cells and the rest neighbours.
 */
fun collectCells(netMonster: NetMonster): CellGroup<AndroidCell> {
    // sources() yields at least one source, the default telephony, when no SIM is listed, so this
    // loop always runs.
    val cells = netMonster.sources().flatMap { source ->
        val network = source.carrierInfo
        // Cells of kinds that no branch handles are dropped here by mapNotNull.
        source.cellInfo.mapNotNull { it.toAndroidCell() }
            .map { if (it.connection is CellRole.Primary) it.copy(network = network) else it }
    }
    // Secondary serving cells end up in neighbour, because only CellRole.Primary counts as main.
    // This test has to match the one that attached the network above.
    val (main, neighbour) = cells.partition { it.connection is CellRole.Primary }
    return CellGroup(main, neighbour)
}

/**
 * Both the platform marker and Int.MIN_VALUE count as absent, so a field holds null rather than a
 * sentinel number.
 */
private fun Int.valid(): Int? = takeIf { it != CellInfo.UNAVAILABLE && it != Int.MIN_VALUE }

/**
 * The Long form, used for the NR cell id, treats the long marker and Long.MAX_VALUE as absent.
 */
private fun Long.valid(): Long? = takeIf { it != CellInfo.UNAVAILABLE_LONG && it != Long.MAX_VALUE }

/**
 * From API 28 the connection status decides first. Any other status, or an older API, falls back
 * to isRegistered, so secondary cells are only recognised through the status.
 */
private fun CellInfo.role(): CellRole {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        when (cellConnectionStatus) {
            CellInfo.CONNECTION_PRIMARY_SERVING -> return CellRole.Primary
            CellInfo.CONNECTION_SECONDARY_SERVING -> return CellRole.Secondary(isGuess = false)
        }
    }
    return if (isRegistered) CellRole.Primary else CellRole.Neighbour
}

private fun plmnOf(mcc: String?, mnc: String?): Plmn? = Network2.ofStrings(mcc, mnc)

/**
 * Maps one platform cell to the app's cell; cells of an unknown kind give null.
 */
private fun SubCellInfo.toAndroidCell(): AndroidCell? {
    val info = cellInfo
    val role = info.role()
    // timestampMillis exists only from API 30, so older devices leave the timestamp null.
    val timestamp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) info.timestampMillis else null
    // GSM, UMTS, LTE and CDMA are handled here. Every other kind goes to newerCell on API 29 and
    // up, and gives null below that.
    return when (info) {
        is CellInfoGsm -> {
            val id = info.cellIdentity
            val signal = info.cellSignalStrength
            // The ARFCN is checked once and shared by channel and band, so the band stays null
            // without a channel.
            val arfcn = id.arfcn.valid()
            // For GSM the dbm reading fills both the main strength and rssi. The int cid is
            // widened to Long for the shared field.
            AndroidCell(
                subscriptionId = subId,
                technology = Technology.GSM,
                connection = role,
                signal = CellIdentityParts(id.mccString, id.mncString, id.cid.valid()?.toLong(), signal.dbm.valid()?.toDouble(), signal.timingAdvance.valid(), rssi = signal.dbm.valid()),
                channel = arfcn,
                plmn = plmnOf(id.mccString, id.mncString),
                cid = id.cid.valid()?.toLong(),
                area = id.lac.valid(),
                code = id.bsic.valid(),
                band = arfcn?.let { BandLookup.find(it, id.mccString) },
                timestamp = timestamp,
            )
        }
        is CellInfoWcdma -> {
            val id = info.cellIdentity
            val signal = info.cellSignalStrength
            // UMTS stores dbm as RSCP. EcNo is read only on API 30 and up and is null below.
            AndroidCell(
                subscriptionId = subId,
                technology = Technology.UMTS,
                connection = role,
                signal = CellIdentityParts(id.mccString, id.mncString, id.cid.valid()?.toLong(), signal.dbm.valid()?.toDouble(), rscp = signal.dbm.valid(), ecno = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) signal.ecNo.valid() else null),
                plmn = plmnOf(id.mccString, id.mncString),
                cid = id.cid.valid()?.toLong(),
                area = id.lac.valid(),
                code = id.psc.valid(),
                channel = id.uarfcn.valid(),
                band = id.uarfcn.valid()?.let { SimpleBandLookup.find(it) },
                timestamp = timestamp,
            )
        }
        is CellInfoLte -> {
            val id = info.cellIdentity
            val signal = info.cellSignalStrength
            // rssnr is divided by 10, so a raw 125 becomes 12.5. RSRP fills both the main strength
            // and rsrp, and the band comes from the EARFCN together with the MCC.
            AndroidCell(
                subscriptionId = subId,
                technology = Technology.LTE,
                connection = role,
                signal = CellIdentityParts(
                    id.mccString, id.mncString, id.ci.valid()?.toLong(), signal.rsrp.valid()?.toDouble(), signal.timingAdvance.valid(),
                    rssi = signal.rssi.valid(), rsrp = signal.rsrp.valid()?.toDouble(), rsrq = signal.rsrq.valid()?.toDouble(),
                    snr = signal.rssnr.valid()?.let { it / 10.0 }, cqi = signal.cqi.valid(),
                ),
                channel = id.earfcn.valid(),
                plmn = plmnOf(id.mccString, id.mncString),
                cid = id.ci.valid()?.toLong(),
                area = id.tac.valid(),
                code = id.pci.valid(),
                band = id.earfcn.valid()?.let { RegionalBandLookup.find(it, id.mccString) },
                bandwidth = id.bandwidth.valid(),
                timestamp = timestamp,
            )
        }
        is CellInfoCdma -> {
            val id = info.cellIdentity
            val signal = info.cellSignalStrength
            // Coordinates are set only when both values are present. For example, 720000 / 14400
            // gives 50.0 degrees.
            val latitude = id.latitude.valid()
            val longitude = id.longitude.valid()
            // CDMA has no MCC or MNC here, so the identity gets nulls and no plmn is set. Ec/Io
            // values are divided by 10, so -75 becomes -7.5.
            AndroidCell(
                subscriptionId = subId,
                technology = Technology.CDMA,
                connection = role,
                signal = CellIdentityParts(
                    null, null, id.basestationId.valid()?.toLong(), signal.dbm.valid()?.toDouble(),
                    rssi = signal.cdmaDbm.valid(), cdmaEcio = signal.cdmaEcio.valid()?.let { it / 10.0 },
                    evdoDbm = signal.evdoDbm.valid(), evdoEcio = signal.evdoEcio.valid()?.let { it / 10.0 },
                ),
                cid = id.basestationId.valid()?.toLong(),
                area = id.networkId.valid(),
                code = id.systemId.valid(),
                // Quarter seconds of a degree.
                coordinates = if (latitude != null && longitude != null) Gps(latitude / 14400.0, longitude / 14400.0) else null,
                timestamp = timestamp,
            )
        }
        else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) newerCell(info, role, timestamp) else null
    }
}

/**
 * Only API 29 and up reaches this function. Any kind other than NR and TD-SCDMA still yields null.
 */
private fun SubCellInfo.newerCell(info: CellInfo, role: CellRole, timestamp: Long?): AndroidCell? = when (info) {
    is CellInfoNr -> {
        // CellInfoNr exposes its identity and signal as base types, so they are cast to the NR
        // classes before their fields are read.
        val id = info.cellIdentity as CellIdentityNr
        val signal = info.cellSignalStrength as CellSignalStrengthNr
        // Without a valid NR-ARFCN the band stays null. Otherwise the detailed lookup result is
        // mapped to an IdentifiedItem using the MCC.
        val band: IdentifiedItem? = id.nrarfcn.valid()?.let {
            BandDetailsMapper.toBandInfo(DetailedBandLookup.find(it, null, id.mccString), id.mccString)
        }
        // nci is already a Long, so only valid() is applied. SS and CSI readings stay as ints, and
        // SS-RSRP is also widened to Double as the main strength.
        AndroidCell(
            subscriptionId = subId,
            technology = Technology.NR,
            connection = role,
            signal = CellIdentityParts(
                id.mccString, id.mncString, id.nci.valid(), signal.ssRsrp.valid()?.toDouble(),
                ssRsrp = signal.ssRsrp.valid(), ssRsrq = signal.ssRsrq.valid(), ssSnr = signal.ssSinr.valid(),
                csiRsrp = signal.csiRsrp.valid(), csiRsrq = signal.csiRsrq.valid(), csiSnr = signal.csiSinr.valid(),
            ),
            channel = id.nrarfcn.valid(),
            plmn = plmnOf(id.mccString, id.mncString),
            cid = id.nci.valid(),
            area = id.tac.valid(),
            code = id.pci.valid(),
            band = band,
            timestamp = timestamp,
        )
    }
    is CellInfoTdscdma -> {
        val id = info.cellIdentity
        val signal = info.cellSignalStrength
        // TD-SCDMA uses RSCP as the main strength and cpid as code, and takes its band from the
        // UARFCN with the MCC.
        AndroidCell(
            subscriptionId = subId,
            technology = Technology.TDSCDMA,
            connection = role,
            signal = CellIdentityParts(id.mccString, id.mncString, id.cid.valid()?.toLong(), signal.rscp.valid()?.toDouble(), rscp = signal.rscp.valid()),
            channel = id.uarfcn.valid(),
            plmn = plmnOf(id.mccString, id.mncString),
            cid = id.cid.valid()?.toLong(),
            area = id.lac.valid(),
            code = id.cpid.valid(),
            band = id.uarfcn.valid()?.let { ExtendedBandLookup.find(it, id.mccString) },
            timestamp = timestamp,
        )
    }
    else -> null
}
