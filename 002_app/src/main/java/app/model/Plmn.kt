package app.model

import java.io.Serializable

/**
 * [Mobile Country Code] and [Mobile Network Code] combination
 */
interface Plmn : Serializable {

    /**
     * Country code in range 0-999
     */
    val mcc: Int

    /**
     * Operator code in range 0-999
     */
    val mnc: Int

    /**
     * One number per network, for example mcc 230 and mnc 3 give 23003.
     */
    val id: Int
        get() = mcc * 100 + mnc

    /**
     * Returns mcc to string
     */
    fun mccText(): String {
        return mcc.toString()
    }

    /**
     * Returns mnc to string
     */
    fun mncText(): String {
        return mnc.toString()
    }

    /**
     * Build code to string, mnc is padded to two digits. ex. 07 instead of 7
     *
     * @param separator Separator between mcc and mnc
     */
    fun toPlmn(separator: String = " "): String {
        // Only mnc is padded: mcc 230 with mnc 7 gives "230 07". Three-digit mnc is unchanged,
        // e.g. "310 260".
        return mcc.toString() + separator + mnc.toString().padStart(2, '0')
    }
}
