package cz.lorrolin.kotlin.model

import java.io.Serializable

/**
 * [Mobile Country Code] and [Mobile Network Code] combination
 */
interface PlmnCode : Serializable {

    /**
     * Country code in range 0-999
     */
    fun getMcc(): Int

    /**
     * Operator code in range 0-999
     */
    fun getMnc(): Int

    /**
     * Returns mcc to string
     */
    fun mccText(): String {
        return getMcc().toString()
    }

    /**
     * Returns mnc to string
     */
    fun mncText(): String {
        return getMnc().toString()
    }

    /**
     * Build code to string, mnc is padded to two digits. ex. 07 instead of 7
     *
     * @param separator Separator between mcc and mnc
     */
    fun toPlmn(separator: String = " "): String {
        // Only mnc is padded: mcc 230 with mnc 7 gives "230 07". Three-digit mnc is unchanged,
        // e.g. "310 260".
        return getMcc().toString() + separator + getMnc().toString().padStart(2, '0')
    }
}
