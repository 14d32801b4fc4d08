/*
 * Reads the data network type of one SIM through a TelephonyManager bound to that subscription,
 * then sorts the type into a RadioTechnology family that keeps the raw type.
 */
package monitor

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import app.annotations3.RadioTechnology

/**
 * The radio technology the SIM [subId] uses for data now; null when unknown or not readable.
 */
@SuppressLint("MissingPermission")
fun NetMonster.technologyFor(context: Context, subId: Int): RadioTechnology? {
    // With no TelephonyManager service the result is null before anything is read.
    val telephony = context.getSystemService(TelephonyManager::class.java)?.createForSubscriptionId(subId) ?: return null
    // A denied read throws SecurityException, which becomes null instead of reaching the caller.
    val type = try {
        telephony.dataNetworkType
    } catch (e: SecurityException) {
        return null
    }
    // Any type that no branch lists falls through to null.
    return when (type) {
        RadioTechnology.NETWORK_TYPE_GPRS, RadioTechnology.NETWORK_TYPE_EDGE, RadioTechnology.NETWORK_TYPE_GSM -> RadioTechnology.Gsm(type)
        RadioTechnology.NETWORK_TYPE_UMTS, RadioTechnology.NETWORK_TYPE_HSDPA, RadioTechnology.NETWORK_TYPE_HSUPA,
        RadioTechnology.NETWORK_TYPE_HSPA, RadioTechnology.NETWORK_TYPE_HSPAP -> RadioTechnology.Wcdma(type)
        RadioTechnology.NETWORK_TYPE_CDMA, RadioTechnology.NETWORK_TYPE_EVDO_0, RadioTechnology.NETWORK_TYPE_EVDO_A,
        RadioTechnology.NETWORK_TYPE_EVDO_B, RadioTechnology.NETWORK_TYPE_1XRTT, RadioTechnology.NETWORK_TYPE_EHRPD -> RadioTechnology.Cdma(type)
        RadioTechnology.NETWORK_TYPE_LTE, RadioTechnology.NETWORK_TYPE_LTE_CA -> RadioTechnology.Lte(type)
        RadioTechnology.NETWORK_TYPE_TD_SCDMA -> RadioTechnology.Tdscdma(type)
        // An NR data type is always taken as standalone, because there is no non-standalone
        // branch.
        RadioTechnology.NETWORK_TYPE_NR -> RadioTechnology.Nr.Sa(type)
        else -> null
    }
}
