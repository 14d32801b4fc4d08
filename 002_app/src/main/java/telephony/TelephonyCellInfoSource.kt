/*
 * Adapts one TelephonyManager to CellInfoSource for a single subscription and tags each CellInfo
 * it returns with that subscription id. The synchronous cell reads share read(), which turns a
 * null manager, a null list or a SecurityException into an empty list. The other getters fall back
 * to null or NETWORK_TYPE_UNKNOWN in the same way. requestCellInfoUpdates uses the asynchronous
 * platform request from Android Q on and answers on the calling thread below it. Asynchronous
 * callbacks of all instances run on one shared executor thread.
 */
package telephony

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.CellInfo
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import app.annotations3.RadioTechnology
import app.model.SubCellInfo
import errors.CellInfoError
import network.CellLocationData
import network.model.Network2
import java.util.concurrent.Executors

/**
 * [CellInfoSource] of one subscription, read from the platform's [TelephonyManager].
 */
@SuppressLint("MissingPermission")
class TelephonyCellInfoSource(
    private val manager: TelephonyManager?,
    private val subscriptionId: Int,
) : CellInfoSource {

    override fun getTelephonyManager(): TelephonyManager? = manager

    /**
     * The extension works on a nullable list, so a null allCellInfo becomes an empty result.
     */
    private fun List<CellInfo>?.wrap() = orEmpty().map { SubCellInfo(subscriptionId, it) }

    private fun read(): List<SubCellInfo> = try {
        manager?.allCellInfo.wrap()
    } catch (e: SecurityException) {
        emptyList()
    }

    override fun getCellInfo(): List<SubCellInfo> = read()

    override fun getAllCellInfo(maxAgeMillis: Long): List<SubCellInfo> = read()

    override fun getCoarseCellInfo(): List<SubCellInfo> = read()

    override fun requestCellInfoUpdates(
        onCellInfo: Function1<List<SubCellInfo>, Unit>,
        onError: Function1<CellInfoError, Unit>?,
    ) {
        // With no manager the callback still fires once with an empty list, so the caller gets an
        // answer.
        val manager = manager ?: return onCellInfo(emptyList())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            manager.requestCellInfoUpdate(executor, object : TelephonyManager.CellInfoCallback() {
                // The platform calls this on the shared executor thread, not on the thread that
                // made the request.
                override fun onCellInfo(cellInfo: MutableList<CellInfo>) = onCellInfo(cellInfo.wrap())

                override fun onError(errorCode: Int, detail: Throwable?) {
                    // With a null onError, as requestAllCellInfo passes, platform errors are
                    // dropped.
                    onError?.invoke(CellInfoError(errorCode, detail))
                }
            })
        } else {
            // Below Q there is no update request. The list read now is delivered on the calling
            // thread.
            onCellInfo(read())
        }
    }

    override fun requestAllCellInfo(onCellInfo: Function1<List<SubCellInfo>, Unit>) =
        requestCellInfoUpdates(onCellInfo, null)

    override fun getPrimaryCellIdentity(): Network2? = Network2.fromPlmn(manager?.networkOperator)

    override fun getCellIdentity(): Network2? = Network2.fromPlmn(manager?.simOperator)

    /**
     * TelephonyManager.getSignalStrength exists only from API 28, so older devices get null.
     */
    override fun getSignalStrength(): SignalStrength? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        manager?.signalStrength
    } else {
        null
    }

    @Suppress("DEPRECATION")
    override fun getCellLocation(): CellLocationData = CellLocationData(
        try {
            manager?.cellLocation
        } catch (e: SecurityException) {
            null
        }
    )

    override fun getServiceState(): ServiceState? = try {
        manager?.serviceState
    } catch (e: SecurityException) {
        null
    }

    // Its callers (the debug report) read it as the subscription id.
    override fun getPhoneType(): Int = subscriptionId

    override fun getCarrierInfo(): RadioTechnology {
        val type = try {
            // Without permission dataNetworkType can throw SecurityException. That case and a null
            // manager both give NETWORK_TYPE_UNKNOWN.
            manager?.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
        } catch (e: SecurityException) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }
        return radioTechnologyOf(type)
    }

    private companion object {
        /**
         * The companion holds one thread for every instance, so update callbacks from all
         * subscriptions run one at a time.
         */
        val executor = Executors.newSingleThreadExecutor()
    }
}

/**
 * Radio technology of a TelephonyManager network type.
 */
private fun radioTechnologyOf(networkType: Int): RadioTechnology = when (networkType) {
    // Each branch keeps the given number in its result. For example, a type equal to
    // NETWORK_TYPE_LTE_CA gives Lte carrying that same number.
    RadioTechnology.NETWORK_TYPE_GPRS, RadioTechnology.NETWORK_TYPE_EDGE, RadioTechnology.NETWORK_TYPE_GSM ->
        RadioTechnology.Gsm(networkType)
    RadioTechnology.NETWORK_TYPE_UMTS, RadioTechnology.NETWORK_TYPE_HSDPA, RadioTechnology.NETWORK_TYPE_HSUPA,
    RadioTechnology.NETWORK_TYPE_HSPA, RadioTechnology.NETWORK_TYPE_HSPAP -> RadioTechnology.Wcdma(networkType)
    RadioTechnology.NETWORK_TYPE_CDMA, RadioTechnology.NETWORK_TYPE_EVDO_0, RadioTechnology.NETWORK_TYPE_EVDO_A,
    RadioTechnology.NETWORK_TYPE_EVDO_B, RadioTechnology.NETWORK_TYPE_1XRTT, RadioTechnology.NETWORK_TYPE_EHRPD ->
        RadioTechnology.Cdma(networkType)
    RadioTechnology.NETWORK_TYPE_LTE, RadioTechnology.NETWORK_TYPE_LTE_CA -> RadioTechnology.Lte(networkType)
    RadioTechnology.NETWORK_TYPE_TD_SCDMA -> RadioTechnology.Tdscdma(networkType)
    // The network type alone has no NSA detail, so NETWORK_TYPE_NR always maps to Nr.Sa.
    RadioTechnology.NETWORK_TYPE_NR -> RadioTechnology.Nr.Sa(networkType)
    else -> RadioTechnology.Unknown(networkType)
}
