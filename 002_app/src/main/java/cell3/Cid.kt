package cell3

import app.model.Plmn
import app.ui.settings.AppPreferences
import cz.lorrolin.netmonster.model.Technology

/**
 * Wraps the last character in parentheses, e.g. `12345` becomes `1234(5)`
 */
internal fun String.parenthesizeLastDigit(shouldParenthesize: Boolean = AppPreferences.isCidBracketing()): String {
    // Strings of length 0 or 1 are returned unchanged, so `5` never becomes `(5)`.
    return if (!shouldParenthesize || length <= 1) {
        this
    } else {
        val firstDigits = substring(0, lastIndex)
        val lastDigit = substring(lastIndex)
        "$firstDigits($lastDigit)"
    }
}

/**
 * Formats [cid] according to [technology], falls back to plain number
 */
internal fun formatCid(cid: Long, plmn: Plmn? = null, technology: Technology? = null, gnbLength: Int? = null, shouldParenthesize: Boolean = AppPreferences.isCidBracketing()): String {
    val textCid = when (technology) {
        Technology.LTE -> SectorDecoder.decode(cid).formatted
        Technology.UMTS -> CellIdDecoder.decode(cid, plmn).formatted
        // NR falls back to the raw number when the gNB id length is missing or decoding yields null.
        Technology.NR -> if (gnbLength != null) RangeDecoder.decode(cid, gnbLength).formatted ?: cid.toString() else cid.toString()
        else -> cid.toString()
    }
    // Bracketing runs after decoding, so it wraps the formatted text's last character.
    return textCid.parenthesizeLastDigit(shouldParenthesize)
}
