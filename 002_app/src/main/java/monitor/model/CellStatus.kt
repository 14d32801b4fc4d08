package monitor.model

/**
 * Why the monitor shows no cells.
 */
enum class CellStatus {
    NO_DATA,
    AIRPLANE_MODE,
    LOCATION_OFF,
}
