/*
 * Pairs a SIM slot and subscription id with an optional Network2.
 */
package network.model

data class SubscribedNetwork(
    val simSlotIndex:Int,
    val subscriptionId:Int,
    val network:Network2?
)
