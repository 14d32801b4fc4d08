package app.cell.ui

/**
 * The palette a Compose screen draws with.
 */
enum class CellSnapshot {
    LIGHT,
    DARK,
    BLACK,
}
