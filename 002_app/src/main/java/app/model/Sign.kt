package app.model

/**
 * Direction of a change of a signal value, and whether that change is good (green) or bad (red).
 */
enum class Sign {
    PLUS_GREEN,
    PLUS_RED,
    MINUS_GREEN,
    MINUS_RED,
    NONE;

    companion object {

        /**
         * Compares [current] with [previous]. A rise is good unless [inverted] (e.g. timing advance).
         */
        fun of(previous: Number, current: Number, inverted: Boolean = false): Sign {
            val diff = current.toDouble() - previous.toDouble()
            return when {
                diff > 0 -> if (inverted) PLUS_RED else PLUS_GREEN
                diff < 0 -> if (inverted) MINUS_GREEN else MINUS_RED
                else -> NONE
            }
        }
    }
}
