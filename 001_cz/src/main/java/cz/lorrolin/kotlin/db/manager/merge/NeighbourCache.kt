package cz.lorrolin.kotlin.db.manager.merge

import cz.lorrolin.kotlin.db.manager.ManagerLifecycle
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.netmonster.model.NetworkType

/**
 * A simple cache for neighbours where either current registered cell
 * or previously scanned neighbour can be saved temporary to store computationally expensive data.
 */
internal class NeighbourCache : ManagerLifecycle {

    private var round = 0L
    private val cache = mutableMapOf<Key, Value>()
    private val lock = Any()

    private fun createKey(cell: NeighbourCellManager.Request) = with(cell) {
        when (technology) {
            NetworkType.GSM -> when {
                code != null -> Key(code, NetworkType.GSM, frequency)
                // The frequency is negated so a key built only from the frequency has a different
                // id than a GSM key built from an id.
                frequency != null -> Key(-frequency, NetworkType.GSM, null)
                else -> null
            }
            NetworkType.UMTS -> code?.let { Key(it, NetworkType.UMTS, null) }
            NetworkType.LTE -> code?.let { Key(it, NetworkType.LTE, frequency) }
            NetworkType.CDMA -> cid?.let {
                Key(it, NetworkType.CDMA, frequency)
            }
            NetworkType.NR -> code?.let { Key(it, NetworkType.NR, frequency) }
            NetworkType.TDSCDMA -> {
                code?.let { Key(it, NetworkType.TDSCDMA, frequency) }
            }
            else -> null
        }
    }

    private fun createKeys(cell: AbstractCell) = when (cell.cellType) {
        NetworkType.GSM -> buildList {
            // Both keys point at the same value, so getCell finds it whether the lookup has an id
            // or only a frequency.
            cell.id?.let { add(Key(it, NetworkType.GSM, cell.cellId)) }
            cell.cellId?.let { add(Key(-it, NetworkType.GSM, null)) }
        }
        // Throws if a non-GSM cell has no id; GSM cells with neither value get no key.
        NetworkType.UMTS -> listOf(
            Key(cell.id!!, NetworkType.UMTS, null)
        )
        NetworkType.LTE -> listOf(
            Key(cell.id!!, NetworkType.LTE, cell.cellId)
        )
        NetworkType.CDMA -> listOf(
            Key(cell.cdmaId!!, NetworkType.CDMA, cell.cellId)
        )
        NetworkType.NR -> listOf(
            Key(cell.id!!, NetworkType.NR, cell.cellId)
        )
        NetworkType.TDSCDMA -> listOf(
            Key(cell.id!!, NetworkType.TDSCDMA, cell.cellId)
        )
        else -> emptyList()
    }

    /**
     * Removes entries from the oldest rounds so that at most [MAX_SIZE] entries remain.
     */
    private fun evictOldest() {
        synchronized(lock) {
            // Example: 58 entries leave 8 to delete, taken from the lowest rounds first.
            val numberToDelete = cache.size - MAX_SIZE
            if (numberToDelete > 0) {
                // sortedWith copies the entries into a new list, so removing from cache while
                // iterating it does not modify the collection being walked.
                cache
                    .entries
                    .sortedWith(RoundComparator())
                    .subList(0, numberToDelete)
                    .forEach { cache.remove(it.key) }
            }
        }
    }

    /**
     * Clears entries but keeps round, so rounds keep growing across open/close cycles.
     */
    override fun open() {
        synchronized(lock) {
            cache.clear()
        }
    }

    override fun close() {
        // Eviction only runs here, so the cache may exceed MAX_SIZE between calls to close.
        round++
        evictOldest()
    }

    /**
     * Returns a cell from cache or null if not present
     */
    fun getCell(cell: NeighbourCellManager.Request): AbstractCell? = synchronized(lock) {
        val key = createKey(cell)
        val value = if (key != null) cache[key] else null
        if (key != null && value != null) cache[key] = value.copy(round = round)
        value?.cell
    }

    /**
     * Stores [cell] to cache or updates it if such connection already exists
     */
    fun put(cell: AbstractCell) {
        synchronized(lock) {
            createKeys(cell).forEach {
                // Overwrites any existing entry and stamps it with the current round.
                cache[it] = Value(cell, round)
            }
        }
    }

    companion object {

        /**
         * How many entries can be cached at most. New round starts
         * every time [close] is called.
         */
        const val MAX_SIZE = 50

    }

    /**
     * Describes combination of cell [id], [technology] and [frequency].
     */
    data class Key(val id: Any, val technology: NetworkType, val frequency: Long?)

    /**
     * Value stored in [cache].
     * We have to also remember when the value was entered to [cache] so we can evict
     * old values.
     */
    data class Value(val cell: AbstractCell, val round: Long)

    /**
     * Specifies an order of two entries evaluated by
     * their cache creation round.
     *
     * The older, the better.
     */
    private class RoundComparator : Comparator<Map.Entry<Key, Value>> {
        override fun compare(o1: Map.Entry<Key, Value>, o2: Map.Entry<Key, Value>): Int {
            return compareValues(o1.value.round, o2.value.round)
        }
    }

}
