package network.model

import lookup.IsoLookup
import util.inRangeOrNull

/**
 * Network identifier based on PLMN
 */
data class Network2(
    val mcc: String,
    val mnc: String,
    val iso: String?
) {

    /**
     * [mcc] combined with [mnc]. MCC is first 3 digits, rest are MNC
     */
    val plmnValue: Int
        get() = format().toInt()

    /**
     * @return [mcc] and [mnc] combined together
     */
    fun format(separator: String = ""): String {
        // With no separator, this is the string plmnValue parses. For example, 230 and 01 give
        // 23001, while 230 and 001 give 230001.
        return "$mcc$separator$mnc"
    }

    override fun toString(): String {
        return "Network(mcc=$mcc, mnc=$mnc, iso=$iso)"
    }


    companion object {

        const val MCC_MIN = 1
        const val MCC_MAX = 999
        const val MNC_MIN = 0
        const val MNC_MAX = 999

        @JvmStatic
        val MCC_RANGE = MCC_MIN..MCC_MAX

        @JvmStatic
        val MNC_RANGE = MNC_MIN..MNC_MAX

        /**
         * Creates network from numeric codes, MNC is padded to at least 2 digits.
         * Returns null when any of codes is out of its range.
         */
        fun fromCodes(mcc: Int, mnc: Int): Network2? {
            return if (mcc.inRangeOrNull(MCC_RANGE) != null && mnc.inRangeOrNull(MNC_RANGE) != null) {
                // A numeric MNC loses its leading zeros, so 1 always becomes "01" and never "001".
                Network2(mcc.toString(), mnc.toString().padStart(2, '0'), IsoLookup.isoOf(mcc.toString()))
            } else {
                null
            }
        }

        /**
         * Creates network from PLMN string where first 3 characters are MCC and the rest is MNC
         */
        fun fromPlmn(plmn: String?): Network2? {
            // Five characters is the minimum: three for the MCC and at least two for the MNC.
            // Shorter or null input returns null.
            if (plmn != null && plmn.length >= 5) {
                return fromStrings(plmn.substring(0, 3), plmn.substring(3))
            }
            return null
        }

        /**
         * Creates network from textual codes, returns null when any of them is not a number in its range
         */
        fun fromStrings(mcc: String?, mnc: String?): Network2? {
            val mccInt = mcc?.toIntOrNull()
            val mncInt = mnc?.toIntOrNull()
            return if (mccInt?.inRangeOrNull(MCC_RANGE) != null && mncInt?.inRangeOrNull(MNC_RANGE) != null) {
                // The original strings are kept, so leading zeros such as "001" survive.
                Network2(mcc!!, mnc!!, IsoLookup.isoOf(mcc))
            } else {
                null
            }
        }
    }
}
