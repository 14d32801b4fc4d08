/*
 * Pairs database entries from the server with local refresh rules, both empty by default.
 */
package app.operator

import app.request.RefreshRule
import cz.lorrolin.kotlin.api.model.DatabaseEntry

data class DatabaseEntryComposite(
    val server: List<DatabaseEntry> = emptyList(),
    val local: List<RefreshRule> = emptyList()
)
