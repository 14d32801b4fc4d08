package cz.lorrolin.kotlin.manta.db

/**
 * A rough upper boundary for average value.
 */
fun MantaBundle.upperBound(metres: Number) = weightedAverage.plus(1).times(metres.toDouble()) + averageLevel

/**
 * A rough lower boundary for average value, never below zero.
 */
fun MantaBundle.lowerBound(metres: Number) = weightedAverage.minus(2).times(metres.toDouble())
    .minus(averageLevel / 2.0)
    .coerceAtLeast(0.0)
