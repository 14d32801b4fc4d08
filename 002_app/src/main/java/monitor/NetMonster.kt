package monitor

import android.content.Context
import android.telephony.SubscriptionManager
import environment.CellEnvironment
import telephony.CellInfoSource

/**
 * Entry to the phone's cells: one telephony source per active SIM, or the default telephony when
 * no SIM can be listed.
 */
class NetMonster(private val context: Context) {

    /**
     * Telephony of each active subscription.
     */
    fun sources(): List<CellInfoSource> {
        val ids = CellEnvironment.subscriptionsOf(context).activeSubscriptions().map { it.subscriptionId }
        return ids.ifEmpty { listOf(SubscriptionManager.INVALID_SUBSCRIPTION_ID) }
            .map { CellEnvironment.telephonyFor(context, it) }
    }
}
