/*
 * Holds one cell observation for a subscription: its technology and role, the CellIdentity2
 * identity fields, and optional band, channel, position and timestamp.
 */
package cell

import app.model.Plmn
import app.model2.IdentifiedItem
import app.model2.LteBand
import app.annotations3.RadioTechnology
import cz.lorrolin.netmonster.model.CellIdentityParts
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint

data class AndroidCell(
    override val subscriptionId: Int,
    override val technology: Technology,
    val connection: CellRole,
    val network: RadioTechnology? = null,
    val signal: CellIdentityParts = CellIdentityParts(),
    override val plmn: Plmn? = null,
    override val cid: Long? = null,
    override val area: Int? = null,
    override val code: Int? = null,
    override val band: IdentifiedItem? = null,
    val bandwidth: Int? = null,
    val channel: Int? = null,
    val coordinates: GeoPoint? = null,
    val timestamp: Long? = null,
    val pairedLteBands: List<LteBand> = emptyList(),
): CellIdentity2 {

    /**
     * id and pci are declared in the class body, so data-class equals, hashCode, copy and toString
     * ignore them.
     */
    override var id: Long? = null
    override var pci: Long? = null

}
