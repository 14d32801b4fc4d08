package cell

import cz.lorrolin.netmonster.model.Technology

/**
 * Colour of a value in the cell lists: how it compares with the value imported for the cell.
 */
typealias CellColor = CellStatus

fun getPrimaryColor(cell: CellInfoBase): CellColor = cell.cellStatus

fun getAreaColor(cell: CellInfoBase): CellColor? = (cell as? SavedCell)?.areaStatus

fun getCodeColor(cell: CellInfoBase): CellColor? = (cell as? SavedCell)?.codeStatus

/**
 * The CID has a colour of its own only where it tells more than the formatted identity: a GSM cell.
 */
fun getCidColor(cell: CellInfoBase): CellColor? = cell.cellStatus.takeIf { cell.technology == Technology.GSM }

