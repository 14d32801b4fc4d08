package cz.lorrolin.kotlin.model

import cz.lorrolin.netmonster.core.util.inRangeOrNull
import java.util.Objects

/**
 * Describes combination of MCC/MNC
 */
data class Network2(
    override val mcc: Int,
    override val mnc: Int
) : PlmnCode {

    companion object {
        /**
         * MCC 0 is rejected, but MNC 0 is valid.
         */
        private val mccRange = 1..999
        private val mncRange = 0..999

        /**
         * Builds MCC/MNC from MCC and MNC values or returns null
         */
        fun fromValues(mcc: Int?, mnc: Int?): PlmnCode? {
            return if (mcc != null && mnc != null && mcc.inRangeOrNull(mccRange) != null && mnc.inRangeOrNull(mncRange) != null) {
                Network2(mcc, mnc)
            } else {
                null
            }
        }

        /**
         * Parses string in following format [MCC][MNC] (such as "310260") into [PlmnCode]
         */
        fun fromString(s: String?): PlmnCode? {
            // The first three characters are the MCC and the rest is the MNC. For example,
            // "310260" gives 310/260, "23001" gives 230/1, and "3102600" gives MNC 2600, which is
            // out of range, so the result is null.
            return if (s != null && s.length >= 5) {
                val mcc = s.substring(0, 3)
                val mnc = s.substring(3)
                fromStrings(mcc, mnc)
            } else {
                null
            }
        }

        /**
         * Builds MCC/MNC from string representation of MCC and MNC or returns null.
         */
        fun fromStrings(mcc: String?, mnc: String?): PlmnCode? {
            val intMcc = mcc?.toIntOrNull()
            val intMnc = mnc?.toIntOrNull()
            return if (intMcc != null && intMnc != null  && intMcc.inRangeOrNull(mccRange) != null && intMnc.inRangeOrNull(mncRange) != null) {
                Network2(intMcc, intMnc)
            } else {
                null
            }
        }
    }

    /**
     * Equal to any PlmnCode with the same MCC and MNC, not only another Network2, so the hash
     * below must depend on those two values alone.
     */
    override fun equals(other: Any?): Boolean = other is PlmnCode && other.mcc == mcc && other.mnc == mnc

    override fun hashCode(): Int {
        return Objects.hash(mcc, mnc)
    }

    override fun toString(): String = "Network(mcc=$mcc, mnc=$mnc)"
}
