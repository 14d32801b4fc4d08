package cell3

import androidx.annotation.DrawableRes
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.CellIdentityParts
import cz.lorrolin.netmonster.model.Technology
import kotlin.math.roundToInt

/**
 * Unknown is below every real level, so taking the minimum of levels yields it whenever any input
 * is missing.
 */
const val LEVEL_UNKNOWN = -1
const val LEVEL_0 = 0
const val LEVEL_1 = 1
const val LEVEL_2 = 2
const val LEVEL_3 = 3
const val LEVEL_4 = 4

/**
 * Maps [level] to its icon.
 */
@DrawableRes
fun driveSignalIcon(level: Int) = when (level) {
    // Any level outside -1..4 also maps to the "not available" icon.
    LEVEL_UNKNOWN -> R.drawable.drive_signal_na
    LEVEL_0 -> R.drawable.drive_signal_0
    LEVEL_1 -> R.drawable.drive_signal_1
    LEVEL_2 -> R.drawable.drive_signal_2
    LEVEL_3 -> R.drawable.drive_signal_3
    LEVEL_4 -> R.drawable.drive_signal_4
    else -> R.drawable.drive_signal_na
}

/**
 * Returns bar level of this cell evaluated for given [technology].
 */
fun CellIdentityParts.scannerBarLevel(technology: Technology): Int =
    when (technology) {
        Technology.GSM -> gsmLevel
        Technology.UMTS -> umtsLevel
        Technology.LTE -> lteLevel
        Technology.NR -> nrLevel
        // CDMA takes the worse of RSSI and EcNo. If either is missing, the result is LEVEL_UNKNOWN
        // because -1 is the minimum.
        Technology.CDMA -> cdmaLevel
        Technology.TDSCDMA -> tdscdmaLevel
        else -> LEVEL_UNKNOWN
    }

/**
 * Return my own level for CDMA. Both RSSI and EcNo are looked up and the worse is returned
 */
val CellIdentityParts.cdmaLevel: Int
    get() = minOf(rssiLevel, ecNoLevel)

/**
 * Returns level based on value of Received Signal Strength Indication (dBm)
 */
val CellIdentityParts.rssiLevel: Int
    get() = rssi?.let {
        when {
            // Branches are checked top-down, so each threshold is the lower bound of its band. For
            // example, -80 dBm fails -75 and lands in LEVEL_3.
            it >= -75 -> LEVEL_4
            it >= -85 -> LEVEL_3
            it >= -95 -> LEVEL_2
            it >= -100 -> LEVEL_1
            else -> LEVEL_0
        }
    } ?: LEVEL_UNKNOWN

/**
 * Get level based on value of EcNo (dB).
 */
val CellIdentityParts.ecNoLevel: Int
    get() = ecno?.let {
        when {
            // EcNo is in dB, not dBm. -10 fails -9 and lands in LEVEL_3.
            it >= -9 -> LEVEL_4
            it >= -11 -> LEVEL_3
            it >= -13 -> LEVEL_2
            it >= -15 -> LEVEL_1
            else -> LEVEL_0
        }
    } ?: LEVEL_UNKNOWN

/**
 * Returns level of GSM signal based on [rssi] (dBm).
 */
val CellIdentityParts.gsmLevel: Int
    get() {
        val rssi = this.rssi

        // A null rssi matches no range and yields LEVEL_UNKNOWN, as do readings above -40 or below
        // -113.
        return when {
            rssi in -89..-40 -> LEVEL_4
            rssi in -97..-90 -> LEVEL_3
            rssi in -103..-98 -> LEVEL_2
            rssi in -107..-104 -> LEVEL_1
            rssi in -113..-108 -> LEVEL_0
            else -> LEVEL_UNKNOWN
        }
    }

/**
 * Eval level of LTE signal.
 *
 * Uses measurements of RSRP, RSRQ and SNR. Unavailable measurements are skipped and the rounded
 * average of the remaining ones is returned.
 */
val CellIdentityParts.lteLevel: Int
    get() = listOf(
        rsrpLevel,
        rsrqLevel,
        snrLevel
    ).filterNot { it == LEVEL_UNKNOWN }
        .takeIf { it.isNotEmpty() }
        ?.run { average().roundToInt() }
        ?: LEVEL_UNKNOWN

/**
 * Get level from RSRP.
 */
val CellIdentityParts.rsrpLevel: Int
    get() = rsrp?.let {
        when {
            // Same top-down banding as rssiLevel: -100 dBm lands in LEVEL_2. The result feeds the
            // rounded average in lteLevel, where levels 4 and 3 give 3.5, which rounds to 4.
            it >= -85 -> LEVEL_4
            it >= -95 -> LEVEL_3
            it >= -105 -> LEVEL_2
            it >= -115 -> LEVEL_1
            else -> LEVEL_0
        }
    } ?: LEVEL_UNKNOWN

/**
 * Get level based on RSRQ.
 */
val CellIdentityParts.rsrqLevel: Int
    get() = rsrq?.let {
        when {
            it >= -7 -> LEVEL_4
            it >= -9 -> LEVEL_3
            it >= -11 -> LEVEL_2
            it >= -13 -> LEVEL_1
            else -> LEVEL_0
        }
    } ?: LEVEL_UNKNOWN

/**
 * Get level of SNR.
 */
val CellIdentityParts.snrLevel: Int
    get() = snr?.let {
        when {
            // SNR is in dB and may be positive. Anything below -3 is LEVEL_0.
            it >= 13 -> LEVEL_4
            it >= 5 -> LEVEL_3
            it >= 1 -> LEVEL_2
            it >= -3 -> LEVEL_1
            else -> LEVEL_0
        }
    } ?: LEVEL_UNKNOWN

/**
 * @see rsrpLevel
 */
val CellIdentityParts.nrLevel: Int
    get() = listOf(
        ssRsrpLevel,
        ssRsrqLevel,
        ssSinrLevel
    )
        .filterNot { it == LEVEL_UNKNOWN }
        .takeIf { it.isNotEmpty() }
        ?.run { average().roundToInt() }
        ?: LEVEL_UNKNOWN

/**
 * Feeds nrLevel, where unknown levels are dropped and the rest averaged. For example, 4, 3 and 1
 * average to 2.67 and round to 3.
 */
val CellIdentityParts.ssRsrpLevel: Int
    get() = ssRsrp?.let {
        when {
            it >= -65 -> LEVEL_4
            it >= -80 -> LEVEL_3
            it >= -90 -> LEVEL_2
            it >= -110 -> LEVEL_1
            else -> LEVEL_0
        }
    } ?: LEVEL_UNKNOWN

val CellIdentityParts.ssRsrqLevel: Int
    get() = ssRsrq?.let {
        when {
            it >= -6 -> LEVEL_4
            it >= -9 -> LEVEL_3
            it >= -12 -> LEVEL_2
            it >= -16 -> LEVEL_1
            else -> LEVEL_0
        }
    } ?: LEVEL_UNKNOWN

val CellIdentityParts.ssSinrLevel: Int
    get() = ssSnr?.let {
        when {
            it >= 30 -> LEVEL_4
            it >= 15 -> LEVEL_3
            it >= 5 -> LEVEL_2
            it >= -5 -> LEVEL_1
            else -> LEVEL_0
        }
    } ?: LEVEL_UNKNOWN

/**
 * Level of TD-SCDMA signal based on its RSSI (dBm).
 */
val CellIdentityParts.tdscdmaLevel: Int
    get() {
        // Null or values outside -120..-10 give LEVEL_UNKNOWN.
        val rssi = rssi

        return when {
            rssi in -49..-10 -> LEVEL_4
            rssi in -73..-50 -> LEVEL_3
            rssi in -97..-74 -> LEVEL_2
            rssi in -110..-98 -> LEVEL_1
            rssi in -120..-111 -> LEVEL_0
            else -> LEVEL_UNKNOWN
        }
    }

/**
 * Level of UMTS signal based on [rssi] (dBm).
 */
val CellIdentityParts.umtsLevel: Int
    get() {
        val rssi = this.rssi

        // Same input as gsmLevel but with different bands: -88 dBm is LEVEL_4 for GSM and LEVEL_3
        // here.
        return when {
            rssi in -85..-40 -> LEVEL_4
            rssi in -95..-86 -> LEVEL_3
            rssi in -101..-96 -> LEVEL_2
            rssi in -107..-102 -> LEVEL_1
            rssi in -120..-108 -> LEVEL_0
            else -> LEVEL_UNKNOWN
        }
    }
