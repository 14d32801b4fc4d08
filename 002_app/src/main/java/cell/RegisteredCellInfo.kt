package cell

import app.model.Plmn

/**
 * A stored cell that was caught on the phone (not only imported), with what it was registered as.
 */
interface RegisteredCellInfo : CellIdentity2 {
    val importedCid: Long?

    val registered: Boolean get() = true

    val location: Plmn? get() = plmn

    val primaryCell: CellReference? get() = null

    val servingCell: CellReference? get() = null

    val servingCellInfo: CellReference? get() = null
}
