package cell

import app.annotations3.RadioTechnology
import app.model.Operator
import geo.Gps
import cz.lorrolin.netmonster.model.CellIdentityParts
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Sibling
import cz.lorrolin.netmonster.model.Technology
import java.util.Date

/**
 * A cell seen in the current scan, with what is stored about it.
 */
interface Cell : Cell3, CellIdentity2 {
    val connection: CellRole
    val siblings: Sibling
    val pairedCells: List<Cell>
    val pairedBandwidths: List<Int>
    val cellIndex: Int
    val technologyType: Technology
    val signalStrength: CellIdentityParts
    val network: RadioTechnology?
    val bandwidth: Int?
    val lastCaught: Long?
    val importedCid: Long?
    val importedArea: Int?
    val cellCode: Int?
    val isGeoAttempted: Boolean

    override val technology: Technology get() = technologyType

    override val subscriptionId: Int get() = cellIndex

    override val isRegistered: Boolean get() = connection is CellRole.Primary

    /**
     * In use by the phone: the primary cell or a secondary (aggregated) one.
     */
    val isInUse: Boolean get() = connection !is CellRole.Neighbour

    override val cellSite: Gps? get() = positions.getLocationData()?.let { Gps(it.latitude, it.longitude) }

    val primaryCell: CellReference? get() = null

    val servingCell: CellReference? get() = null

    val servingCellInfo: CellReference? get() = null

    val description: String? get() = positions.getLabel()

    val timestamp: Date? get() = lastCaught?.let { Date(it) }

    val signal: CellIdentityParts get() = signalStrength

    /**
     * The operator that LiveCell keeps (from its stored record) as [cellPosition].
     */
    override val operator: Operator? get() = cellPosition

    /**
     * Physical cell id, which the cells of one site on several carriers share.
     */
    val cellId: Long? get() = pci

    val signalLevel: Double? get() = signalStrength.value

    val isValid: Boolean get() = plmn != null && cid != null
}
