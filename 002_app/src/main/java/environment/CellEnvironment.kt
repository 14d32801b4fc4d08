package environment

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import network.model.Network2
import network.model.SubscribedNetwork
import telephony.CellInfoSource
import telephony.TelephonyCellInfoSource

/**
 * The phone's SIMs and their telephony, as the platform reports them.
 */
object CellEnvironment {

    /**
     * Telephony of one subscription; an invalid id gives the default subscription's.
     */
    fun telephonyFor(context: Context, subscriptionId: Int): CellInfoSource {
        val manager = context.getSystemService(TelephonyManager::class.java)
        val forSubscription = if (SubscriptionManager.isValidSubscriptionId(subscriptionId)) {
            manager?.createForSubscriptionId(subscriptionId)
        } else {
            manager
        }
        return TelephonyCellInfoSource(forSubscription, subscriptionId)
    }

    /**
     * Telephony of one subscription, read for its service state.
     */
    fun stateOf(context: Context, subscriptionId: Int): CellInfoSource = telephonyFor(context, subscriptionId)

    fun subscriptionsOf(context: Context) = Subscriptions(context)

    class Subscriptions(private val context: Context) {

        /**
         * SIMs in use with their network; empty without the phone permission.
         */
        @SuppressLint("MissingPermission")
        fun activeSubscriptions(): List<SubscribedNetwork> {
            val manager = context.getSystemService(SubscriptionManager::class.java) ?: return emptyList()
            val subscriptions = try {
                manager.activeSubscriptionInfoList
            } catch (e: SecurityException) {
                null
            }
            return subscriptions.orEmpty().map { info ->
                SubscribedNetwork(
                    simSlotIndex = info.simSlotIndex,
                    subscriptionId = info.subscriptionId,
                    network = Network2.fromStrings(info.mccString, info.mncString),
                )
            }
        }
    }
}
