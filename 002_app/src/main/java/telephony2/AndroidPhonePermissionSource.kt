package telephony2

import android.content.Context
import environment.CellEnvironment
import network.model.SubscribedNetwork

/**
 * The phone's active SIMs as the platform's subscription manager lists them.
 */
class AndroidPhonePermissionSource(private val context: Context) : PhonePermissionSource {

    override fun getCellInfos(): List<SubscribedNetwork> = CellEnvironment.subscriptionsOf(context).activeSubscriptions()

    override fun getCellIds(): List<Int> = getCellInfos().map { it.subscriptionId }
}
