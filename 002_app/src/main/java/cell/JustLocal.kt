package cell

/**
 * Positions holding only a local position, configured by [block].
 */
fun justLocal(block: LocalCellState.() -> Unit): CellPositions =
    CellPositions(LocalCellState().apply(block).build(), null)
