package cell.io

import androidx.compose.runtime.internal.StabilityInferred
import cell.CellInfoBase
import cell.getPlmnText
import cell.getStatusText
import cz.lorrolin.netmonster.model.Technology

/**
 * Writes one semicolon-separated line of eleven fields per cell, starting with a technology tag
 * such as 2G or 4G. There is no header or footer, and lines are separated by CRLF. Null values
 * print as "null".
 */
@StabilityInferred(parameters = 1)
class CellPrefixSerializer : CellSerializer {

    override fun begin(): String? {
        return null
    }

    override fun end(): String? {
        return null
    }

    override fun next(): String {
        return "\r\n"
    }

    override fun serialize(cell: CellInfoBase): String = with(cell) {
        // This when has no else, so a new Technology value must get its own row here before this
        // compiles. UNKNOWN gives an empty string.
        when (getTechnologyType()) {
            Technology.GSM -> "2G;${getCellIndex()};${getSecondaryCode()};${getCid4()};${getArea()};0;${getCode()};${getPlmnText()};${getStatusText()};${getDisplayName()};${getCid()}"
            Technology.UMTS -> "3G;${getCellIndex()};${getSecondaryCode()};${getTac()};${getArea()};${getPci()};${getCode()};${getPlmnText()};${getStatusText()};${getDisplayName()};${getCid()}"
            Technology.CDMA -> "CD2;${getCellIndex()};${getSecondaryCode()};${getCid4()};${getArea()};0;${getCode()};${getPlmnText()};${getStatusText()};${getDisplayName()};${getCid()}"
            // LTE writes the long cell ID and the raw code in the fourth and sixth fields. The
            // other rows put the CID4 (TAC for UMTS) there, and PCI or 0.
            Technology.LTE -> "4G;${getCellIndex()};${getSecondaryCode()};${getCellIdLong()};${getArea()};${getRawCode()};${getCode()};${getPlmnText()};${getStatusText()};${getDisplayName()};${getCid()}"
            Technology.TDSCDMA -> "TD;${getCellIndex()};${getSecondaryCode()};${getCid4()};${getArea()};0;${getCode()};${getPlmnText()};${getStatusText()};${getDisplayName()};${getCid()}"
            Technology.NR -> "5G;${getCellIndex()};${getSecondaryCode()};${getCid4()};${getArea()};0;${getCode()};${getPlmnText()};${getStatusText()};${getDisplayName()};${getCid()}"
            Technology.UNKNOWN -> ""
        }
    }

}
