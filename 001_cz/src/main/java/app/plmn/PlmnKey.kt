package app.plmn

import cz.lorrolin.netmonster.model.NetworkType

/**
 * Key that groups cells by technology, MCC and area
 */
data class PlmnKey(
    val technology: NetworkType,
    val mcc: Int,
    val area: Int
)
