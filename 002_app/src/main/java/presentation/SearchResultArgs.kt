package presentation

import cz.lorrolin.kotlin.db.CellTable
import kotlinx.serialization.Serializable

/**
 * Passed arguments to Result screen
 *
 * @param selection selection of search
 * @param table which table we are querying
 */
@Serializable
data class SearchResultArgs(
    val selection: String,
    val table: CellTable,
)
