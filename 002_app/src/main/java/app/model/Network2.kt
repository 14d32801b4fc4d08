package app.model

import util.inRange
import java.util.Objects

/**
 * Equality and hashing use only id, so mcc and mnc are never compared directly.
 */
data class Network2(override val mcc: Int, override val mnc: Int): Plmn {

    // networks are equal when their ids match, whatever the Plmn implementation
    override fun equals(other: Any?): Boolean {
        return other is Plmn && other.id == id
    }

    /**
     * Hashes id alone to stay consistent with equals across Plmn implementations.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    override fun toString(): String {
        return "Network(mcc=$mcc, mnc=$mnc)"
    }

    companion object {
        val mccRange: IntRange = 1..999
        val mncRange: IntRange = 0..999

        // numbers are converted to integer form, which drops leading zeros
        // and filters out incorrect values

        /**
         * @return this method either returns a Network or null (one or both args incorrect).
         */
        fun ofIntegers(mcc: Int?, mnc: Int?): Plmn? {
            // Both values must be present and pass inRange; an mcc of 0 lies outside mccRange.
            return  if (null != mcc && null != mcc.inRange(mccRange) && null != mnc && null != mnc.inRange(mncRange))
                        Network2(mcc, mnc)
                    else
                        null
        }

        /**
         * @return a Network or null if code does not have valid mcc and mnc values, now see these
         * methods:
         * @see ofIntegers
         * @see ofStrings
         */
        fun ofCode(code: String?): Plmn? {
            // The first three characters are mcc and the rest mnc, so "310260" gives 310 and 260.
            return  if (null != code && code.length >= 5)
                        ofStrings(code.substring(0, 3), code.substring(3))
                    else
                        null
        }

        /**
         * Convert to Integers and pass to this method:
         * @see ofIntegers
         */
        fun ofStrings(mcc: String?, mnc: String?): Plmn? {
            return ofIntegers(mcc?.toIntOrNull(), mnc?.toIntOrNull())
        }
    }
}
