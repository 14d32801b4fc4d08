package cz.lorrolin.netmonster.model

/**
 * Technologies the log and the map can be filtered by; 5G is split into stand-alone cells and LTE
 * cells with an NR non-stand-alone part.
 */
enum class FilterTechnology {
    GSM,
    UMTS,
    LTE,
    NR_NSA,
    NR_SA,
    CDMA,
    TDSCDMA;

    companion object {
        fun all(): List<FilterTechnology> = entries

        fun fromName(name: String): FilterTechnology? = name.filterTechnologyFromName()
    }
}
