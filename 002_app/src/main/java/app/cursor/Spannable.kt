/*
 * Appends values to a SpannableStringBuilder as their toString text, optionally covering only the
 * newly appended range with each non-null style span.
 */
package app.cursor

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.RelativeSizeSpan

fun SpannableStringBuilder.append(value: Any) = append(value.toString())

fun SpannableStringBuilder.appendStyled(value: Any, vararg spans: CharacterStyle?) {
    val count = if (spans.isNotEmpty()) {
        spans.size
    } else {
        0
    }
    if (count > 0) {
        val start = this.length
        this.append(value.toString())
        for (i in 0..<count) {
            spans[i]?.let {
                this.setSpan(it, start, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    } else {
        this.append(value.toString())
    }
}

/**
 * Scales against a base of 14, so relativeSize(21) gives a 1.5 multiplier.
 */
fun relativeSize(value: Int) = RelativeSizeSpan(value / 14f)
