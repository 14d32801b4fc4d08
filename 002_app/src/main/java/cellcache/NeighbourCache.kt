/*
 * Caches recently seen cells so that a request can be answered from cells already added. addCell
 * stores each cell under one or more technology-specific keys, stamped with the current round.
 * findCell rebuilds a key from the request and, on a hit, restamps that entry with the current
 * round. Each edit call advances the round and evicts the entries with the oldest rounds once the
 * map holds more than MAX_SIZE entries. All map reads and writes go through one lock.
 */
package cellcache

import app.cell.db.CacheEditor
import cell.CellInfoBase
import cz.lorrolin.netmonster.model.Technology

class NeighbourCache : CacheEditor {

    /**
     * The id holds a code, a CDMA cid or a negated GSM frequency. Data-class equality makes two
     * requests with equal fields hit the same entry.
     */
    data class Key(
        val id: Any,
        val technology: Technology,
        val frequency: Long? = null
    )

    /**
     * The round records when the entry was last added or found, and evict uses it for ordering.
     */
    data class Value(
        val cell: CellInfoBase,
        val round: Long
    )

    private val cells = mutableMapOf<Key, Value>()

    private var round = 0L
    private val lock = Any()

    fun findCell(request: CellFinder.Request): CellInfoBase? = synchronized(lock) {
        val key = toKey(request)
        if (key == null) null else {
            cells[key]?.let {
                // Restamping a hit keeps a cell that is still in use from being dropped at the
                // next eviction.
                cells[key] = it.copy(round = round)
                it.cell
            }
        }
    }

    /**
     * This must build the same keys that keysOf builds, or lookups miss stored cells. UMTS keys
     * leave out the frequency.
     */
    private fun toKey(request: CellFinder.Request): Key? = with(request) {
        val code = code
        val frequency = frequency
        when (technology) {
            Technology.GSM -> {
                if (code != null) {
                    Key(code, Technology.GSM, frequency)
                } else {
                    // Without a code the cell is looked up by its negated frequency
                    frequency?.let { Key(-it, Technology.GSM) }
                }
            }
            Technology.UMTS -> if (code != null) Key(code, Technology.UMTS) else null
            Technology.LTE -> if (code != null) Key(code, Technology.LTE, frequency) else null
            Technology.CDMA -> {
                val cid = cid
                if (cid != null) Key(cid, Technology.CDMA, frequency) else null
            }
            Technology.NR -> if (code != null) Key(code, Technology.NR, frequency) else null
            Technology.TDSCDMA -> if (code != null) Key(code, Technology.TDSCDMA, frequency) else null
            else -> null
        }
    }

    override fun edit() {
        round += 1
        evict()
    }

    /**
     * A GSM cell gets zero, one or two keys. The other technologies get exactly one key, and the
     * !! throws if the code or cid is null.
     */
    private fun keysOf(cell: CellInfoBase): List<Key> = with(cell) {
        when (technology) {
            Technology.GSM -> buildList {
                code?.let {
                    add(Key(it, Technology.GSM, frequency))
                }
                // Secondary key so that requests without a code still match
                frequency?.let {
                    add(Key(-it, Technology.GSM))
                }
            }
            Technology.UMTS -> listOf(Key(code!!, Technology.UMTS))
            Technology.LTE -> listOf(Key(code!!, Technology.LTE, frequency))
            Technology.CDMA -> listOf(Key(cid!!, Technology.CDMA, frequency))
            Technology.NR -> listOf(Key(code!!, Technology.NR, frequency))
            Technology.TDSCDMA -> listOf(Key(code!!, Technology.TDSCDMA, frequency))
            else -> emptyList()
        }
    }

    /**
     * The same Value goes under every key, so a GSM cell with both a code and a frequency counts
     * twice toward MAX_SIZE.
     */
    fun addCell(cell: CellInfoBase) {
        synchronized(lock) {
            keysOf(cell).forEach { key ->
                cells[key] = Value(
                    cell = cell,
                    round = round
                )
            }
        }
    }

    // Drops the entries of the oldest rounds once the cache grows past MAX_SIZE
    private fun evict() {
        synchronized(lock) {
            // With 53 entries, excess is 3 and the three lowest-round entries are removed.
            // sortedBy works on a copy, so removing from cells during the walk is possible.
            val excess = cells.size - MAX_SIZE
            if (excess > 0) cells.entries
                .sortedBy { it.value.round }
                .subList(0, excess)
                .forEach { cells.remove(it.key) }
        }

    }

    override fun clear() = synchronized(lock) {
        cells.clear()
    }

    companion object {
        /**
         * This limit counts keys, not distinct cells.
         */
        const val MAX_SIZE = 50
    }
}
