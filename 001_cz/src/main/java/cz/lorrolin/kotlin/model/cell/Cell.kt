package cz.lorrolin.kotlin.model.cell

import cz.lorrolin.netmonster.model.CellDetails
import cz.lorrolin.netmonster.model.CellType
import cz.lorrolin.netmonster.model.Sibling
import identity.CellIdentityDetails
import java.util.Date

/**
 * Abstraction over a cell recorded or measured on user's phone.
 */
interface Cell : ICellIdentity, Cell2, ICellImported, CellIdentifiable {

    /**
     * Whether we're connected to this cell
     */
    val isActive: Boolean

    /**
     * Primary signal value (use [double] to get it divided by 1000)
     */
    val primaryInteger: Int?

    /**
     * [primaryInteger] divided by 1000.
     */
    val double get() = primaryInteger?.let { it / 1000.0 }

    /**
     * Primary value as Long, used as timestamp for [date].
     */
    val primaryLong: Long?

    /**
     * [primaryLong] as date.
     */
    @Deprecated(replaceWith = ReplaceWith("caught"), message = "Use caught")
    val date get() = primaryLong?.let { Date(it) }

    /**
     * Additional identity details of the cell.
     */
    val cellIdentity: CellIdentityDetails?

    /**
     * Type of cell in network architecture.
     */
    val cellType: CellType

    /**
     * Details about the cell.
     */
    val cellDetails: CellDetails

    /**
     * Cells paired with this one.
     */
    val pairedCells: List<Cell>

    /**
     * Channel bandwidths of paired cells.
     */
    val pairedBandwidths: List<Int>

    /**
     * Sibling information of the cell.
     */
    val siblings: Sibling
}
