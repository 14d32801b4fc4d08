/*
 * Narrows a list of band entries to those that fit a mobile country code, using a fixed table from
 * band code to region filters. A band is kept when any filter listed for its code matches the
 * given MCC. When the MCC is null, or no band matches, the input list is returned unchanged.
 */
package core.feature

import app.model2.BandInfo

object BandTableNrRegion {

    private val lteCodes = toCodes("440", "441")

    private val code302 = MccFilter.Country("302")

    private val nrCodes = toCodes("310", "311", "312", "313", "314", "315", "316")

    /**
     * Object properties are initialised in declaration order, so the code lists above must stay
     * declared before this map, or they would still be null when the map is built.
     */
    private val bandsByRegion = mapOf(
        5 to (listOf(
            MccFilter.MccLeadingDigit.six,
            MccFilter.MccLeadingDigit.four,
            MccFilter.MccLeadingDigit.five,
            MccFilter.MccLeadingDigit.seven,
            code302
        ) + nrCodes),

        26 to nrCodes,

        18 to lteCodes,

        1 to listOf(
            MccFilter.MccLeadingDigit.two
        ),
        66 to listOf(
            MccFilter.MccLeadingDigit.three
        ),
        7 to listOf(
            MccFilter.MccLeadingDigit.five,
            MccFilter.MccLeadingDigit.two,
            code302
        ),
        38 to listOf(
            MccFilter.MccLeadingDigit.two,
            code302
        ),
        77 to (lteCodes + nrCodes),

        78 to listOf(
            MccFilter.MccLeadingDigit.six,
            MccFilter.MccLeadingDigit.four,
            MccFilter.MccLeadingDigit.five,
            MccFilter.MccLeadingDigit.two,
            MccFilter.MccLeadingDigit.seven,
            code302
        )
    )

    private fun toCodes(vararg codes: String) = codes.map { MccFilter.Country(it) }

    /**
     * Keeps only bands whose region matches given MCC. When no band matches all bands are returned.
     */
    fun filterByRegion(bands: List<BandInfo>, region: String?): List<BandInfo> {
        if (region == null) {
            return bands
        }

        // Bands whose code has no entry in the table never match. If both bands in a two-band list
        // are unmatched, the empty result falls back to the original two bands.
        return bands.filterTo(mutableListOf()) { band ->
            bandsByRegion[band.code]?.any { it.matches(region) } == true
        }.ifEmpty { bands }
    }

}
