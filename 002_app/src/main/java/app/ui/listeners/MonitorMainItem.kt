/*
 * Shows one monitor row as a title and value pair. bind copies the key and value text, and colours
 * the value by its changed state when conflict highlighting is enabled. It also sets a trailing
 * plus or minus icon from the model's sign, or clears the icon when the sign has none.
 */
package app.ui.listeners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.Sign
import app.ui.settings.AppPreferences
import cell.ChangedState
import cz.lorrolin.netmonster.R
import ui.binding.UiMonitorItemBinding

class MonitorMainItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = UiMonitorItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * With no icon, the value spans the full width. With an icon, it wraps its text so the
     * drawable sits right after it. The layout params are set again so the width change takes
     * effect.
     */
    private fun setValueIcon(@DrawableRes id: Int?) {
        if (id == null) {
            binding.value.layoutParams = binding.value.layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
            }
        } else {
            binding.value.layoutParams = binding.value.layoutParams.apply {
                width = LayoutParams.WRAP_CONTENT
            }
        }
        binding.value.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, id?.let {
                context.getDrawable(it)
            }, null
        )
    }

    /**
     * The MarginLayoutParams object only holds the dimension, and its bottomMargin is used as the
     * view's bottom padding, not as a margin.
     */
    init {
        // Bottom padding of one standard spacing unit
        setPadding(0, 0, 0,
            MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.space_2)
            }.bottomMargin)
    }

    fun bind(model: monitor.model.MonitorMainItem) {
        binding.title.text = model.key
        binding.value.text = model.value
        // UPDATED uses the error colour and CREATED the info colour, but only while highlighting
        // is on. Any other state, or highlighting off, uses the primary text colour.
        binding.value.setTextColor(when {
            model.changed == ChangedState.UPDATED && AppPreferences.isHighlightConflicts() -> {
                context.getColor(R.color.ntm_error)
            }
            model.changed == ChangedState.CREATED && AppPreferences.isHighlightConflicts() -> {
                context.getColor(R.color.ntm_info)
            }
            else -> {
                context.getColor(R.color.primary_text)
            }
        })

        // The colour in each sign name picks the drawable variant. Any other sign removes the icon
        // and widens the value back to full width.
        when (model.sign) {
            Sign.PLUS_GREEN -> setValueIcon(R.drawable.monitor_diff_plus)
            Sign.MINUS_RED -> setValueIcon(R.drawable.monitor_diff_minus)
            Sign.PLUS_RED -> setValueIcon(R.drawable.monitor_diff_plus_negative)
            Sign.MINUS_GREEN -> setValueIcon(R.drawable.monitor_diff_minus_negative)
            else -> setValueIcon(null)
        }
    }
}
