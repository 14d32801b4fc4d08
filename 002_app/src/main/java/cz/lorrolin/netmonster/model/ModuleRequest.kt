package cz.lorrolin.netmonster.model

/**
 * What the notification icon shows; stored in preferences by its code.
 */
enum class ModuleRequest {
    PLAIN,
    NETWORK_TYPE,
    BAND,
    BAND_WITH_AGGREGATION;

    fun code(): Int = ordinal

    companion object {
        fun fromCode(code: Int): ModuleRequest = entries.getOrElse(code) { BAND_WITH_AGGREGATION }
    }
}
