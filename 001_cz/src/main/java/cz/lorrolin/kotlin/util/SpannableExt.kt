package cz.lorrolin.kotlin.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.RelativeSizeSpan

/**
 * Appends [any] in any form
 */
fun SpannableStringBuilder.appendAny(any: Any) = append(any.toString())

/**
 * Appends [any] in any form styled with [spans]
 */
fun SpannableStringBuilder.appendStyled(any: Any, vararg spans: CharacterStyle? = emptyArray()) {
    if (spans.isNotEmpty()) {
        // The start is taken before appending, so the spans cover only the new text.
        val start = length
        append(any.toString())
        spans.forEach { span ->
            if (span != null) {
                setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    } else {
        append(any.toString())
    }
}

/**
 * Returns a {@link RelativeSizeSpan} that changes text size to [sizePx]
 */
fun relativeSize(sizePx: Int) = RelativeSizeSpan(sizePx / 14f)
