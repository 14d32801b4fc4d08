/*
 * Models a radio technology as a sealed hierarchy in which every variant carries an integer
 * technology code, and the companion object lists named integer codes for network types. Nr is
 * open, so its Sa and Nsa subclasses match both as Nr and on their own, and Nsa also carries an
 * NrNsaState.
 */
package app.annotations3

import nr.NrNsaState

sealed class RadioTechnology {

    abstract val technology: Int

    companion object {
        const val NETWORK_TYPE_UNKNOWN = 0
        const val NETWORK_TYPE_GPRS = 1
        const val NETWORK_TYPE_EDGE = 2
        const val NETWORK_TYPE_UMTS = 3
        const val NETWORK_TYPE_CDMA = 4
        const val NETWORK_TYPE_EVDO_0 = 5
        const val NETWORK_TYPE_EVDO_A = 6
        const val NETWORK_TYPE_1XRTT = 7
        const val NETWORK_TYPE_HSDPA = 8
        const val NETWORK_TYPE_HSUPA = 9
        const val NETWORK_TYPE_HSPA = 10
        const val NETWORK_TYPE_IDEN = 11
        const val NETWORK_TYPE_EVDO_B = 12
        const val NETWORK_TYPE_LTE = 13
        const val NETWORK_TYPE_EHRPD = 14
        const val NETWORK_TYPE_HSPAP = 15
        const val NETWORK_TYPE_GSM = 16
        const val NETWORK_TYPE_TD_SCDMA = 17
        const val NETWORK_TYPE_IWLAN = 18

        /**
         * NR is 20 and LTE_CA is 19, so the numbering does not follow the order of declaration.
         */
        const val NETWORK_TYPE_NR = 20
        const val NETWORK_TYPE_LTE_CA = 19

        /**
         * Counting down from Int.MAX_VALUE keeps these three codes far above every network type
         * code listed here.
         */
        const val TYPE_MAX_3 = Int.MAX_VALUE - 3
        const val TYPE_MAX_2 = Int.MAX_VALUE - 2
        const val TYPE_MAX_1 = Int.MAX_VALUE - 1
    }

    data class Gsm(override val technology: Int) : RadioTechnology() {

    }

    data class Wcdma(override val technology: Int) : RadioTechnology() {

    }

    data class Cdma(override val technology: Int) : RadioTechnology() {

    }

    data class Lte(override val technology: Int) : RadioTechnology() {

    }

    data class Tdscdma(override val technology: Int) : RadioTechnology() {

    }

    open class Nr(override val technology: Int) : RadioTechnology() {

        data class Sa(override val technology: Int) : Nr(technology) {

        }

        data class Nsa(override val technology: Int, val nrNsaState: NrNsaState) :
            Nr(technology) {

        }
    }

    /**
     * Unknown still stores the raw code, so the value stays available for inspection.
     */
    data class Unknown(override val technology: Int) : RadioTechnology() {

    }
}
