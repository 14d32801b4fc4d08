package cz.lorrolin.kotlin.presentation.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.google.android.material.textfield.TextInputLayout
import cz.lorrolin.netmonster.R

/**
 * Validates that number in [EditText] lies in range <[range].[ClosedRange.start] ; [range].
 * [ClosedRange.endInclusive]>. If not, mark [TextInputLayout.isErrorEnabled] and show a
 * description to a user.
 */
class RangeTextWatcher(
    private val range: ClosedRange<Double>,
    private val activity: EditActivity,
    private val layout: TextInputLayout
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()?.toDoubleOrNull()
        // Empty or non-numeric text raises no error; only a parsed number outside the inclusive
        // range does.
        val error = if (text == null || range.contains(text)) {
            null
        } else {
            // Bounds are truncated for the message, e.g. 0.5..9.9 shows 0 and 9.
            activity.getString(R.string.edit_range, range.start.toInt(), range.endInclusive.toInt())
        }

        // Only touch the layout when the error actually changes
        if (error != layout.error) {
            // Animates the parent so the error appearing or clearing doesn't jump. The parent must
            // be a ViewGroup or the cast throws.
            TransitionManager.beginDelayedTransition(layout.parent as ViewGroup)
            layout.error = error
            // Disabled when cleared, so no error state is left enabled.
            layout.isErrorEnabled = error != null
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
