package core.priority

/**
 * Defines priority of a state.
 */
sealed class Priority : Comparable<Priority> {
    /**
     * Compares priorities by their rank.
     */
    override fun compareTo(other: Priority): Int = this.rank.compareTo(other.rank)

    /**
     * Evaluates priority in terms of it's type.
     */
    val rank
        get() = when (this) {
            is Subscription -> 1
            is Highest -> 2
            is Lowest -> 0
        }

    /**
     * Merges two priorities. The one with the higher rank wins, equal priorities stay as they are and
     * two different priorities of the same rank (e.g. two [Priority.Subscription]s with different IDs)
     * are merged into [Priority.Highest].
     */
    fun merge(other: Priority) = if (this == other || rank > other.rank) {
        // Equal priorities keep this. For example, Lowest merged with Subscription(3) gives
        // Subscription(3), and Subscription(1) merged with Subscription(2) gives Highest.
        this
    } else if (rank < other.rank) {
        other
    } else {
        Highest
    }

    object Lowest : Priority()

    data class Subscription(val id: Int) : Priority()

    object Highest : Priority()
}
