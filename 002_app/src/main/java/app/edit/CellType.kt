package app.edit

/**
 * What the location editor edits: one cell or the whole node (site).
 */
enum class CellType {
    SINGLE,
    NODE
}
