package app.download2

import cell.lookup.RefreshRule
import cz.lorrolin.kotlin.api.model.DatabaseEntry

/**
 * Combination of server and local database entries
 */
data class DatabaseEntryComposite(
    /**
     * Entries from the server
     */
    val server: List<DatabaseEntry> = emptyList(),
    /**
     * Locally stored entries
     */
    val local: List<RefreshRule> = emptyList()
) {

    /**
     * Both lists default to empty, so either source can be given alone.
     */
    override fun toString(): String {
        return "DatabaseEntryComposite(server=$server, local=$local)"
    }
}
