/*
 * Derives a distance range from the bundle's hit-weighted average TA and mean accuracy, with the
 * minimum clamped at zero.
 */
package app.db

fun MantaBundle.maxDistance(metres: Number) =
    metres.toDouble() * (weightedAverage + 1) + averageOffset

fun MantaBundle.minDistance(metres: Number) =
    (metres.toDouble() * (weightedAverage - 2) - averageOffset / 2.0).let { if (it < 0) 0.0 else it }
