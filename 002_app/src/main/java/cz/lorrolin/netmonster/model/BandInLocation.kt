package cz.lorrolin.netmonster.model

/**
 * How the band is shown next to a cell's location; stored in preferences by its code.
 */
enum class BandInLocation {
    OFF,
    NAME,
    NUMBER;

    fun code(): Int = ordinal

    companion object {
        fun fromCode(code: Int): BandInLocation = entries.getOrElse(code) { NAME }
    }
}
