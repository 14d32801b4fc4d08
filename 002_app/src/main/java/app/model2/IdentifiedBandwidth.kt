package app.model2

/**
 * A band that knows its subcarrier spacing, in kHz ([resolution]); NR timing advance steps depend
 * on it.
 */
interface IdentifiedBandwidth : IdentifiedItem {
    val resolution: Int
}
