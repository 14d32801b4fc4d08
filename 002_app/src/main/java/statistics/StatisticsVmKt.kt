/*
 * Converts a signal indicator into a chart item. Values are adjusted by type, with TA inverted as
 * 1 minus the value. The first raw value is formatted as the headline figure, and the first two
 * raw values give the sign.
 */
package statistics

import app.model.Sign
import app.signal.DisplayItem
import app.signal.SignalIndicator
import app.signal.SignalValue
import java.math.BigDecimal
import java.math.RoundingMode

fun SignalIndicator.toStatsItem(subscription: Int) : DisplayItem.Chart?
{
    val minValue = minValue
    val maxValue = maxValue
    val keypoints = keypoints
    // Values are charted relative to the range, TA as 1 - relative; the sign uses unflipped values.
    val adjustedValues = signalsWith { adjustForTa(it) }
    val technology = technology
    val type = type
    // Whole numbers are shown without decimals, others rounded to one place
    val overall = values.firstOrNull()?.raw?.run {
        // For example, 12.0 gives 0.0 and prints "12", while 12.34 gives about 3.4 and prints
        // "12.3".
        val roundedValue = this * 10 % 10
        if (roundedValue == 0.0){
            toInt().toString()
        }
        else{
            BigDecimal(this).setScale(1, RoundingMode.HALF_DOWN).toString()
        }

    }
    val range = values.rangeFor(type)
    return DisplayItem.Chart(minValue, maxValue, keypoints, adjustedValues, overall, technology, type, range, subscription)
        .takeIf { adjustedValues.count { it.raw != null } > 1 }
}

val SignalIndicator.adjustedValueMapper :  (SignalValue) -> SignalValue?
    get() = { value ->
        value.copy(raw = value.raw?.run { adjustForTa(this) })
    }

fun List<SignalValue>.rangeFor(signalType: SignalIndicator.SignalType) : Sign{

    val from: Double? = firstOrNull()?.raw
    val to = getOrNull(1)?.raw

    // Both of the first two values are required. Sign.of receives the second value before the
    // first, with a flag for TA.
    return if (from != null && to != null) {
        Sign.of(to, from, signalType == SignalIndicator.SignalType.TA)
    }
    else {
        Sign.NONE
    }

}

private fun SignalIndicator.adjustForTa(value: Double) =
    when(type) {
        SignalIndicator.SignalType.TA -> 1 - value
        else -> value
    }
