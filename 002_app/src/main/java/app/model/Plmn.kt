package app.model

/**
 * Mobile network code pair (MCC and MNC) of an operator.
 */
interface Plmn : java.io.Serializable {
    val mcc: Int
    val mnc: Int

    /**
     * One number per network, for example mcc 230 and mnc 3 give 23003.
     */
    val id: Int
        get() = mcc * 100 + mnc

    /**
     * Joins mcc and two-digit mnc with [separator], for example "230 03".
     */
    fun format(separator: String): String = "%d%s%02d".format(mcc, separator, mnc)
}
