package app.util.primitives

import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.CellDetails
import cz.lorrolin.netmonster.model.NetworkType
import kotlin.math.roundToInt

// Signal Level
const val NO_SIGNAL = -1
const val LEVEL_0 = 0
const val LEVEL_1 = 1
const val LEVEL_2 = 2
const val LEVEL_3 = 3
const val LEVEL_4 = 4

/**
 * Any value outside 0..4, including NO_SIGNAL, shows the empty signal icon.
 */
fun Int.getSignalIconRes() = when (this) {
    LEVEL_0 -> R.drawable.anim_signal_0
    LEVEL_1 -> R.drawable.anim_signal_1
    LEVEL_2 -> R.drawable.anim_signal_2
    LEVEL_3 -> R.drawable.anim_signal_3
    LEVEL_4 -> R.drawable.anim_signal_4
    else -> R.drawable.anim_signal_none
}

/**
 * Returns signal level (0 - 4) based on [NetworkType] or -1
 */
fun CellDetails.getSignalLevel(technology: NetworkType): Int = when (technology) {
    NetworkType.GSM -> getGsmLevel()
    NetworkType.UMTS -> getUmtsLevel()
    NetworkType.LTE -> getLteLevel()
    NetworkType.NR -> getNrLevel()
    NetworkType.CDMA -> getCdmaLevel()
    NetworkType.TDSCDMA -> getTdScdmaLevel()
    else -> NO_SIGNAL
}

/**
 * The weaker of the two levels wins. NO_SIGNAL (-1) is below every level, so if either value is
 * missing the result is -1. For example, dBm level 3 and Ec/Io level 1 give 1.
 */
private fun CellDetails.getCdmaLevel() = getDbmLevel().coerceAtMost(getEcioLevel())

private fun CellDetails.getDbmLevel(): Int {
    val dbm = dbm()
    return when {
        dbm == null -> NO_SIGNAL
        dbm >= -75 -> LEVEL_4
        dbm in -85..-76 -> LEVEL_3
        dbm in -95..-86 -> LEVEL_2
        // There is no lower bound here. Anything below -100 is level 0.
        dbm in -100..-96 -> LEVEL_1
        else -> LEVEL_0
    }
}

/**
 * This is CDMA signal
 *
 * Ecio = -20 is a poor signal quality and Ecio = -1 is a good signal quality
 */
private fun CellDetails.getEcioLevel(): Int {
    val ecio = ecio()
    return when {
        ecio == null -> NO_SIGNAL
        // Thresholds are inclusive, so -9.0 is level 4 and -10.5 is level 3.
        ecio >= -9.0 -> LEVEL_4
        ecio >= -11.0 -> LEVEL_3
        ecio >= -13.0 -> LEVEL_2
        ecio >= -15.0 -> LEVEL_1
        else -> LEVEL_0
    }
}

/**
 * Returns signal level (0 - 4) based on [NetworkType.GSM]
 */
private fun CellDetails.getGsmLevel(): Int {
    val dbm = dbm()
    return when {
        dbm == null -> NO_SIGNAL
        dbm in -89..-40 -> LEVEL_4
        dbm in -97..-90 -> LEVEL_3
        dbm in -103..-98 -> LEVEL_2
        dbm in -107..-104 -> LEVEL_1
        // Readings outside -113..-40 dBm return -1 rather than a level.
        dbm in -113..-108 -> LEVEL_0
        else -> NO_SIGNAL
    }
}

/**
 * Returns signal level (0 - 4) based on [NetworkType.LTE] or -1 if all parameters are null.
 */
private fun CellDetails.getLteLevel(): Int {
    // Missing parameters are dropped before averaging, so a single present value decides the level
    // alone. roundToInt rounds halves up: 4 and 3 give 4, and 4, 2 and 1 average 2.33 and give 2.
    val levels = listOf(getRsrpLevel(), getRsrqLevel(), getSnrLevel()).filter { it != NO_SIGNAL }
    return if (levels.isEmpty()) NO_SIGNAL else levels.average().roundToInt()
}

/**
 * Returns signal level (0 - 4) based on LTE RSRP signal value
 *
 * @see rsrp
 */
private fun CellDetails.getRsrpLevel(): Int {
    val rsrq = rsrp()
    return when {
        rsrq == null -> NO_SIGNAL
        rsrq >= -85 -> LEVEL_4
        rsrq >= -95 -> LEVEL_3
        rsrq >= -105 -> LEVEL_2
        rsrq >= -115 -> LEVEL_1
        else -> LEVEL_0
    }
}

/**
 * Returns signal level (0 - 4) based on LTE RSRQ signal value
 *
 * @see rsrq
 */
private fun CellDetails.getRsrqLevel(): Int {
    val rsrq = rsrq()
    return when {
        rsrq == null -> NO_SIGNAL
        rsrq >= -7 -> LEVEL_4
        rsrq >= -9 -> LEVEL_3
        rsrq >= -11 -> LEVEL_2
        rsrq >= -13 -> LEVEL_1
        else -> LEVEL_0
    }
}

/**
 * Returns signal level (0 - 4) based on LTE SNR signal value
 *
 * @see snr
 */
private fun CellDetails.getSnrLevel(): Int {
    val snr = snr()
    return when {
        snr == null -> NO_SIGNAL
        snr >= 13 -> LEVEL_4
        snr >= 5 -> LEVEL_3
        snr >= 1 -> LEVEL_2
        snr >= -3 -> LEVEL_1
        else -> LEVEL_0
    }
}

/**
 * Returns signal level (0 - 4) based on [NetworkType.NR] or -1 if all parameters are null.
 *
 */
private fun CellDetails.getNrLevel(): Int {
    // Absent values are skipped and the mean is rounded, the same as for LTE. So 3 and 2 give 3,
    // and only all-absent input yields -1.
    val levels = listOf(getSsRsrpLevel(), getSsRsrqLevel(), getSsSinrLevel()).filter { it != NO_SIGNAL }
    return if (levels.isEmpty()) NO_SIGNAL else levels.average().roundToInt()
}

/**
 * Signal level (0 - 4) based on [ssRsrp]
 */
private fun CellDetails.getSsRsrpLevel(): Int {
    val ssRsrp = ssRsrp()
    return when {
        ssRsrp == null -> NO_SIGNAL
        ssRsrp >= -65 -> LEVEL_4
        ssRsrp in -80..-66 -> LEVEL_3
        ssRsrp in -90..-81 -> LEVEL_2
        ssRsrp in -110..-91 -> LEVEL_1
        else -> LEVEL_0
    }
}

/**
 * Signal level (0 - 4) based on [ssRsrq]
 */
private fun CellDetails.getSsRsrqLevel(): Int {
    val ssRsrq = ssRsrq()
    return when {
        ssRsrq == null -> NO_SIGNAL
        ssRsrq >= -6 -> LEVEL_4
        ssRsrq in -9..-7 -> LEVEL_3
        ssRsrq in -12..-10 -> LEVEL_2
        ssRsrq in -16..-13 -> LEVEL_1
        else -> LEVEL_0
    }
}

/**
 * Signal level (0 - 4) based on [ssSinr]
 */
private fun CellDetails.getSsSinrLevel(): Int {
    val ssRsrq = ssSinr()
    return when {
        ssRsrq == null -> NO_SIGNAL
        ssRsrq >= 30 -> LEVEL_4
        ssRsrq >= 15 -> LEVEL_3
        ssRsrq >= 5 -> LEVEL_2
        ssRsrq >= -5 -> LEVEL_1
        else -> LEVEL_0
    }
}

/**
 * This is TD-SCDMA signal
 */
private fun CellDetails.getTdScdmaLevel(): Int {
    val rscpLvl = rscp()
    return when {
        rscpLvl == null -> NO_SIGNAL
        // Readings outside -120..-10 return -1.
        rscpLvl in -49..-10 -> LEVEL_4
        rscpLvl in -73..-50 -> LEVEL_3
        rscpLvl in -97..-74 -> LEVEL_2
        rscpLvl in -110..-98 -> LEVEL_1
        rscpLvl in -120..-111 -> LEVEL_0
        else -> NO_SIGNAL
    }
}

/**
 * This is WCDMA signal
 */
private fun CellDetails.getUmtsLevel(): Int {
    val rscpLvl = dbm()
    return when {
        rscpLvl == null -> NO_SIGNAL
        // Reads dBm. Values outside -120..-40 return -1.
        rscpLvl in -85..-40 -> LEVEL_4
        rscpLvl in -95..-86 -> LEVEL_3
        rscpLvl in -101..-96 -> LEVEL_2
        rscpLvl in -107..-102 -> LEVEL_1
        rscpLvl in -120..-108 -> LEVEL_0
        else -> NO_SIGNAL
    }
}
