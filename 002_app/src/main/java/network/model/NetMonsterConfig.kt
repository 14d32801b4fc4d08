/*
 * Holds a single stateful flag that defaults to true when omitted.
 */
package network.model

data class NetMonsterConfig(
    val stateful: Boolean = true
)
