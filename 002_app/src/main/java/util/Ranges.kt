package util

/**
 * This number, or null when it lies outside [range].
 */
fun Int.inRange(range: IntRange): Int? = takeIf { it in range }

fun Int.inRangeOrNull(range: IntRange): Int? = inRange(range)
