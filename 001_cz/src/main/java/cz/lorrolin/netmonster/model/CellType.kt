/*
 * Closed set of cell roles, where only the secondary role carries a guess flag.
 */
package cz.lorrolin.netmonster.model

sealed class CellType {

    object Primary : CellType()

    data class Secondary(val isGuess: Boolean) : CellType()

    object Neighbour : CellType()
}
