package cz.lorrolin.kotlin.db

import kotlinx.serialization.Serializable

/**
 * Distinguishes cells that were caught and cells that were imported.
 */
@Serializable
enum class CellTable(val path: String) {
    /**
     * Table of "caught" cells.
     */
    CAUGHT("caught"),

    /**
     * Table of imported cells.
     */
    IMPORTED("imported")
}
