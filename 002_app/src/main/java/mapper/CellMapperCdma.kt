/*
 * Converts Android CDMA cell data into the app's CellInfo2 and CellSignalStrength models. Each raw
 * value goes through NumberConverter with a range taken from CellInfo2 or CellSignalStrength.
 * Coordinates are turned from quarter arc-seconds into degrees, and Ec/Io values are divided by
 * ten. The CdmaCellLocation path reads its signal from an optional SignalStrength, while the
 * CellIdentityCdma path takes a finished CellSignalStrength, which toSignalStrength can build from
 * CellSignalStrengthCdma.
 */
package mapper

import android.annotation.TargetApi
import android.telephony.CellIdentityCdma
import android.telephony.CellSignalStrengthCdma
import android.telephony.SignalStrength
import android.telephony.cdma.CdmaCellLocation
import cell.CellInfo2
import cell.CellLocation2
import connection.Connection
import connection.ConnectionStatus
import network.model.Network2
import signal.CellSignalStrength
import util.NumberConverter

/**
 * Creates its own new Connection and sets the timestamp to null and passes no network, whereas
 * toCellIdentity takes these values from the caller.
 */
fun CdmaCellLocation.toCellLocation(
    simSlotId: Int,
    signalStrength: SignalStrength?,
): CellLocation2? {

    val basestationId = NumberConverter.convert(
        value = baseStationId,
        intRange = CellInfo2.baseStationIdRange()
    )
    val networkId = NumberConverter.convert(
        value = networkId,
        intRange = CellInfo2.networkIdRange()
    )

    val systemId = NumberConverter.convert(
        value = systemId,
        intRange = CellInfo2.systemIdRange()
    )
    // coordinates are given in quarter arc-seconds
    val latitude = NumberConverter.convertOrNull(
        value = baseStationLatitude,
        intRange = CellInfo2.latitudeRange()
    )
        ?.let { latitude ->
            return@let 90.0 * latitude / 1296000
        }
    // Both coordinates scale by 90/1296000, because 1296000 quarter arc-seconds make 90 degrees: a
    // raw 648000 gives 45.0 and -1296000 gives -90.0.
    val longitude = NumberConverter.convertOrNull(
        value = baseStationLongitude,
        intRange = CellInfo2.longitudeRange()
    )
        ?.let { longitude ->
            return@let 90.0 * longitude / 1296000
        }
    // With a null signalStrength every field is null, but a CellSignalStrength object is still
    // built. The Ec/Io fields divide by 10, so a raw -75 becomes -7.5.
    val signal = CellSignalStrength(
        dbm = signalStrength?.let { signalStrength ->
            NumberConverter.convert(
                value = signalStrength.cdmaDbm,
                intRange = CellSignalStrength.dbmRange()
            )
        },
        ecio = signalStrength?.let { signalStrength ->
            NumberConverter.convert(signalStrength.cdmaEcio, CellSignalStrength.ecioRange())
                ?.let { value ->
                    return@let value / 10.0
                }
        },
        evDbm = signalStrength?.let { signalStrength ->
            NumberConverter.convert(signalStrength.evdoDbm, CellSignalStrength.dbmRange())
        },
        evEbio = signalStrength?.let { signalStrength ->
            NumberConverter.convert(signalStrength.evdoEcio, CellSignalStrength.ecioRange())
                ?.let { value ->
                    return@let value / 10.0
                }


        },
        evSnr = signalStrength?.let { signalStrength ->
            NumberConverter.convert(signalStrength.evdoSnr, CellSignalStrength.snrRange())
        }
    )

    val connection = Connection()
    // Only systemId decides whether a result exists. A null networkId, basestationId or coordinate
    // still gives a CellInfo2 with that field set to null.
    return systemId?.let {
        // The system ID is stored as lac, the network ID as cid and the base station ID as psc.
        // toCellIdentity uses the same mapping.
        CellInfo2(
            lac = systemId,
            cid = networkId,
            psc = basestationId,
            latitude = latitude,
            longitude = longitude,
            signalStrength = signal,
            connection = connection,
            simSlotId = simSlotId,
            timestamp = null
        )
    }
}

/**
 * Performs the same ID and coordinate conversions as toCellLocation, but takes signal, connection,
 * timestamp and network from the caller and passes them through unchanged. It returns null when
 * the converted systemId is null.
 */
@TargetApi(17)
fun CellIdentityCdma.toCellIdentity(
    simSlotId: Int,
    connection: ConnectionStatus,
    signal: CellSignalStrength,
    timestamp: Long? = null,
    network: Network2? = null,
): CellInfo2? {

    val basestationId = NumberConverter.convert(
        value = basestationId,
        intRange = CellInfo2.baseStationIdRange()
    )

    val networkId = NumberConverter.convert(
        value = networkId,
        intRange = CellInfo2.networkIdRange()
    )
    val systemId = NumberConverter.convert(
        value = systemId,
        intRange = CellInfo2.systemIdRange()
    )
    // coordinates are given in quarter arc-seconds
    val latitude = NumberConverter.convertOrNull(
        value = latitude,
        intRange = CellInfo2.latitudeRange()
    )
        ?.let { latitude ->
            return@let 90.0 * latitude / 1296000
        }
    val longitude = NumberConverter.convertOrNull(
        value = longitude,
        intRange = CellInfo2.longitudeRange()
    )
        ?.let { longitude ->
            return@let 90.0 * longitude / 1296000
        }

    return systemId?.let {
        CellInfo2(
            network = network,
            lac = systemId,
            cid = networkId,
            psc = basestationId,
            latitude = latitude,
            longitude = longitude,
            signalStrength = signal,
            connection = connection,
            simSlotId = simSlotId,
            timestamp = timestamp
        )
    }
}

/**
 * Always returns an object. Each field is null on its own when its conversion yields null, so a
 * missing EV-DO value leaves the CDMA values in place.
 */
@TargetApi(17)
fun CellSignalStrengthCdma.toSignalStrength(): CellSignalStrength {
    val dbm = NumberConverter.convert(
        value = cdmaDbm,
        intRange = CellSignalStrength.dbmRange()
    )
    val ecio = NumberConverter.convert(
        value = cdmaEcio,
        intRange = CellSignalStrength.ecioRange()
    )
        ?.let { ecio ->
            return@let ecio / 10.0
        }
    val evDbm = NumberConverter.convert(
        value = evdoDbm,
        intRange = CellSignalStrength.dbmRange()
    )
    // A raw evdoEcio of -120 becomes -12.0, the same tenth-unit scaling used for cdmaEcio above.
    val evEbio = NumberConverter.convert(
        value = evdoEcio,
        intRange = CellSignalStrength.ecioRange()
    )
        ?.let { evEbio ->
            return@let evEbio / 10.0
        }

    val evSnr = NumberConverter.convert(
        value = evdoSnr,
        intRange = CellSignalStrength.snrRange()
    )
    return CellSignalStrength(
        dbm = dbm,
        ecio = ecio,
        evDbm = evDbm,
        evEbio = evEbio,
        evSnr = evSnr
    )
}
