package style

import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import cell.ChangedState

/**
 * Spans that mark a value by how it compares with the log: [errorColor] for a value that differs
 * from the saved one, [infoColor] for a new one. Nothing is marked unless [highlight] is on.
 */
fun toSpans(highlight: Boolean, state: ChangedState?, @ColorInt errorColor: Int, @ColorInt infoColor: Int): Array<CharacterStyle?> =
    when {
        !highlight || state == null -> emptyArray()
        state == ChangedState.UPDATED -> arrayOf(ForegroundColorSpan(errorColor))
        else -> arrayOf(ForegroundColorSpan(infoColor))
    }
