package cell

/**
 * The local and the geolocated position of a cell.
 */
typealias CellPairData = CellPositions
