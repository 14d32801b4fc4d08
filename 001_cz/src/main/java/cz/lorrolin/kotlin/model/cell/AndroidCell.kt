/*
 * Describes one cell as a data record implementing CellIdentity2 and CellIdentifiable; only
 * subscriptionId, technology and connection must be given, and the rest default to null or empty.
 */
package cz.lorrolin.kotlin.model.cell

import band.CarrierInfo
import band.PairedLteBand
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.netmonster.model.CellDetails
import cz.lorrolin.netmonster.model.CellType
import cz.lorrolin.netmonster.model.NetworkType
import network.NetworkInfo

data class AndroidCell (
    override val subscriptionId: Int,
    override val technology: NetworkType,
    val connection: CellType,
    val network: NetworkInfo? = null,
    val signal: CellDetails = CellDetails(),
    override val plmn: PlmnCode? = null,
    override val cid: Long? = null,
    override val area: Int? = null,
    override val code: Int? = null,
    override val band: CarrierInfo? = null,
    val bandwidth: Int? = null,
    val coordinates: GeoPoint? = null,
    val timestamp: Long? = null,
    val pairedLteBands: List<PairedLteBand> = emptyList()
) : CellIdentity2, CellIdentifiable{
    override val id: Long? = null
    /**
     * Because it is declared in the body, pci is left out of the generated equals, hashCode,
     * toString and copy, so a copy starts with pci null.
     */
    var pci: Int? = null
}
