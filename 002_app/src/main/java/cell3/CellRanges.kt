package cell3

import cz.lorrolin.netmonster.model.Technology

/**
 * Valid physical codes per technology: BSIC, PSC, PCI, CPID.
 */
object IntCellIdRange {
    fun isInTechnologyRange(code: Int, technology: Technology): Boolean = when (technology) {
        Technology.GSM -> code in 0..63
        Technology.UMTS -> code in 0..511
        Technology.LTE -> code in 0..503
        Technology.NR -> code in 0..1007
        Technology.TDSCDMA -> code in 0..127
        Technology.CDMA -> code in 0..511
        Technology.UNKNOWN -> false
    }
}

/**
 * Valid channel numbers per technology: ARFCN, UARFCN, EARFCN, NR-ARFCN.
 */
object LongCellIdRange {
    fun isInRange(frequency: Long, technology: Technology): Boolean = when (technology) {
        Technology.GSM -> frequency in 0L..1023L
        Technology.UMTS -> frequency in 0L..16383L
        Technology.LTE -> frequency in 0L..262143L
        Technology.NR -> frequency in 0L..3279165L
        Technology.TDSCDMA -> frequency in 0L..16383L
        Technology.CDMA -> frequency in 0L..2047L
        Technology.UNKNOWN -> false
    }
}

fun Int.isValidCode(technology: Technology) = IntCellIdRange.isInTechnologyRange(this, technology)

fun Long.isValidFrequency(technology: Technology) = LongCellIdRange.isInRange(this, technology)
