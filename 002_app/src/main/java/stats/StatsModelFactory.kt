package stats

/**
 * Where Manta can estimate the position of a cell from timing advance.
 */
object StatsModelFactory {
    /** Mobile country codes whose operators Manta is calibrated for. */
    val supportedMccs: List<Int> = listOf(230)
}
