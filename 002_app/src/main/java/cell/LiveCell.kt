/*
 * LiveCell merges a live AndroidCell reading with an optional local record, either a SavedCell or
 * an ImportCell, behind the Cell interface. Identity values such as cid, cid2, area and code come
 * from the live source first and fall back to the local record. Fields that only a stored record
 * holds branch on its concrete subtype and are null without one. The reference properties inherit
 * Cell's default values but drop them unless a local record exists and a chosen source field is
 * set.
 */
package cell

import app.annotations3.RadioTechnology
import app.model.Operator
import app.model.Plmn
import app.model2.IdentifiedItem
import geo.Gps
import cell3.Meta3G
import cell3.Meta4G
import cz.lorrolin.netmonster.model.CellIdentityParts
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Sibling
import cz.lorrolin.netmonster.model.Technology
import java.util.Date

data class LiveCell(
    val source: AndroidCell,

    val local: CellInfoBase?,

    // Defaults to the connection of the AndroidCell.
    override val connection: CellRole = source.connection,

    // The siblings have no default and are provided at construction time.
    override val siblings: Sibling,

    // LiveCell instances paired with this cell
    override val pairedCells: List<LiveCell> = emptyList(),
    override val pairedBandwidths: List<Int> = emptyList(),

) : Cell {

    /**
     * A SavedCell supplies its importedCid and an ImportCell its own cid; without a local record
     * the result is null.
     */
    override val importedCid: Long? get() = when (local) {
        is SavedCell -> local.importedCid
        is ImportCell -> local.cid
        else -> null
    }

    /**
     * The inherited value is kept only when a local record is present and the live source has a
     * cid, so an unmatched live cell reports null here.
     */
    override val cellInfo: CellReference? get() = super.cellInfo
        ?.takeIf { local != null }
        ?.takeIf { source.cid != null }

    override val cellPosition: Operator? get() = local?.cellPosition

    override val cellIdentity: Meta4G? get() = super.cellIdentity

    override val isRegistered: Boolean get() = super.isRegistered

    override val servingCell: CellReference? get() = super.servingCell?.takeIf { local != null }?.takeIf { source.code != null }

    override val cellIdLong: Long? get() = super.cellIdLong

    override val isCellular: Boolean get() = super.isCellular

    /**
     * The live value wins; the local record's cid2 is used only when the source has none.
     */
    override val cid2: Long? get() = source.cid2 ?: local?.cid2

    override val bandwidth: Int? get() = source.bandwidth

    override val plmn: Plmn? get() = source.plmn

    override val cid: Long? get() = source.cid ?: local?.cid

    override val displayName: String get() = super.displayName

    override val lastCaught: Long? get() = when (local) {
        is SavedCell -> local.lastCaught
        else -> null
    }

    /**
     * The subscription id of the live reading serves as the cell index.
     */
    override val cellIndex: Int get() = source.subscriptionId

    override val technologyType: Technology get() = source.technology

    override val operatorName: String? get() = super.operatorName

    override fun getValueAt(index: Int) = super.getValueAt(index)

    override val signalStrength: CellIdentityParts get() = source.signal

    override val pci: Long? get() = super.pci

    override val band: IdentifiedItem? get() = source.band

    override fun getCellSignal(index: Int) = super.getCellSignal(index)

    /**
     * Runs whichever callback matches the local record's subtype. It returns null when there is no
     * local record or when the matching callback was not passed. Smart casts work here because
     * local is a val.
     */
    fun <T> mapLocal(savedCell: ((SavedCell) -> T)? = null, importCell: ((ImportCell) -> T)? = null): T? {
        return if (local is SavedCell) {
            savedCell?.invoke(local)
        } else if (local is ImportCell) {
            importCell?.invoke(local)
        } else null
    }

    override val network: RadioTechnology? get() = source.network

    /**
     * Like cellInfo, but the gate is the source's cid2 rather than its cid.
     */
    override val servingCellInfo: CellReference? get() = super.servingCellInfo?.takeIf { local != null }?.takeIf { source.cid2 != null }

    override val tac: Long? get() = super.tac

    override val id: Long? get() = local?.id

    override val cellCode: Int? get() = when (local) {
        is SavedCell -> local.importedCode
        is ImportCell -> local.code
        else -> null
    }

    /**
     * Here the inherited value is kept only when a local record exists and the source reports an
     * area.
     */
    override val primaryCell: CellReference? get() = super.primaryCell?.takeIf { local != null }?.takeIf { source.area != null }

    override val description: String? get() = super.description

    override val timestamp: Date? get() = super.timestamp

    override fun getFrequency(index: Int) = super.getFrequency(index)

    override val importedArea: Int? get() = when (local) {
        is SavedCell -> local.importedArea
        is ImportCell -> local.area
        else -> null
    }

    /**
     * Only a SavedCell can yield false, through its own flag; an ImportCell gives true, and the
     * elvis turns a missing record into true.
     */
    override val isGeoAttempted: Boolean get() = when (local) {
        is SavedCell -> local.geoAttempted
        is ImportCell -> true
        else -> null
    } ?: true

    override val isDataAvailable: Boolean get() = super.isDataAvailable

    override val signalLevel: Double? get() = super.signalLevel

    override val isValid: Boolean get() = super.isValid

    override val rawCode: Long? get() = super.rawCode

    override val area: Int? get() = source.area ?: local?.area

    /**
     * With no local record, a CellPositions holding two nulls is returned instead of null.
     */
    override val positions: CellPositions get() = local?.positions ?: CellPositions(null, null)

    override val cellSite: Gps? get() = super.cellSite

    override val cellRegistration: Meta3G? get() = super.cellRegistration

    override val frequency: Long? get() = when (local) {
        is SavedCell -> local.importedFrequency
        is ImportCell -> local.frequency
        else -> null
    }

    @Deprecated("Use with bracketing param")
    override fun formatWithBrackets(bracketing: Int?) = super.formatWithBrackets(bracketing)

    override val isInUse: Boolean get() = super.isInUse

    override val code: Int? get() = source.code ?: local?.code

    override fun formatCell(bracketing: Int?, wrapIcon: Boolean) = super.formatCell(bracketing, wrapIcon)

    /**
     * Band names from the source's paired LTE bands are used when that list is non-empty.
     * Otherwise the names come from the paired cells, and cells without a band are skipped, so two
     * paired cells with one band give one name.
     */
    val cellNames get() = if (source.pairedLteBands.isNotEmpty()) source.pairedLteBands.map { it.name } else pairedCells.mapNotNull { it.source.band?.name }

}
