package ss

object NumberConverter {

    /**
     * [value], or null when it lies outside [range].
     */
    fun inRangeOrNull(value: Int, range: LongRange): Int? = value.takeIf { it.toLong() in range }
}
