/*
 * Reduces each cell role to a one-letter code; guessed secondaries also give S.
 */
package cz.lorrolin.netmonster.model

val CellRole.roleCode: String
    get() = when (this) {
        is CellRole.Primary -> "P"
        is CellRole.Secondary -> "S"
        is CellRole.Neighbour -> "N"
    }
