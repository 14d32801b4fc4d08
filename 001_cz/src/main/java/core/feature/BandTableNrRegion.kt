package core.feature

import band.Band

object BandTableNrRegion {

    private val lteCodes = toCodes("440", "441")

    private val code302 = MccFilter.Country("302")

    private val nrCodes = toCodes("310", "311", "312", "313", "314", "315", "316")

    /**
     * Keys are band numbers. A band is kept when any filter of its entry matches the MCC, so bands
     * missing here, or without a number, never match.
     */
    private val bandsByRegion = mapOf(
        5 to (listOf(
            MccFilter.MccLeadingDigit.sixValue,
            MccFilter.MccLeadingDigit.fourValue,
            MccFilter.MccLeadingDigit.fiveValue,
            MccFilter.MccLeadingDigit.sevenValue,
            code302
        ) + nrCodes),

        26 to nrCodes,

        18 to lteCodes,

        1 to listOf(
            MccFilter.MccLeadingDigit.twoValue
        ),
        66 to listOf(
            MccFilter.MccLeadingDigit.threeValue
        ),
        7 to listOf(
            MccFilter.MccLeadingDigit.fiveValue,
            MccFilter.MccLeadingDigit.twoValue,
            code302
        ),
        38 to listOf(
            MccFilter.MccLeadingDigit.twoValue,
            code302
        ),
        77 to (lteCodes + nrCodes),

        78 to listOf(
            MccFilter.MccLeadingDigit.sixValue,
            MccFilter.MccLeadingDigit.fourValue,
            MccFilter.MccLeadingDigit.fiveValue,
            MccFilter.MccLeadingDigit.twoValue,
            MccFilter.MccLeadingDigit.sevenValue,
            code302
        )
    )

    private fun toCodes(vararg codes: String) = codes.map { MccFilter.Country(it) }

    /**
     * Keeps only bands whose region matches given MCC. When no band matches all bands are returned.
     */
    fun filterByRegion(bands: List<Band>, region: String?): List<Band> {
        if (region == null) {
            return bands
        }

        // If nothing matches, the input list is returned, so a non-empty input never becomes
        // empty.
        return bands.filterTo(mutableListOf()) { band ->
            bandsByRegion[band.bandNumber?.toInt()]?.any { it.matches(region) } == true
        }.ifEmpty { bands }
    }

}
