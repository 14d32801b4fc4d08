package app.model2

import cell.CellReference

/**
 * A frequency band: its number (for example 3 for LTE band 3) and its common name ("1800").
 */
data class BandInfo(
    private val number: Int,
    private val bandName: String,
    private val channel: Int = 0,
) : IdentifiedItem, CellReference {
    override fun getCode(): Int = number

    override fun getName(): String = bandName

    /**
     * The channel number the band was found for.
     */
    override fun getSize(): Int = channel
}

/**
 * A band an LTE cell aggregates with (carrier aggregation).
 */
typealias LteBand = BandInfo

/**
 * All bands a channel number lies in; NR bands overlap, so there can be more than one.
 */
data class BandDetails(val candidates: List<BandInfo>)
