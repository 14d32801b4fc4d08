/*
 * Maps each cell type to a one-letter code: P, S or N, with no regard to isGuess.
 */
package cz.lorrolin.netmonster.model

val CellType.code: String
    get() = when (this) {
        is CellType.Primary -> "P"
        is CellType.Secondary -> "S"
        is CellType.Neighbour -> "N"
    }
