package cz.lorrolin.netmonster.model

/**
 * Role of a cell.
 */
sealed class CellRole {

    /**
     * Primary cell.
     */
    object Primary : CellRole()

    /**
     * Secondary cell. [isGuess] marks whether the role is only guessed.
     */
    data class Secondary(val isGuess: Boolean) : CellRole()

    /**
     * Neighbouring cell.
     */
    object Neighbour : CellRole()
}
