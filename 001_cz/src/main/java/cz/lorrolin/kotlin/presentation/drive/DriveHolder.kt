/*
 * Shows one key/value row of the drive list. Both texts are scaled from the small text size, and
 * the value takes the error color when the item changed and conflict highlighting is on. Rows are
 * built through create.
 */
package cz.lorrolin.kotlin.presentation.drive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.AppPreferences
import app.binding.DetailRowBinding
import app.monitor.model.MonitorMainItem

class DriveHolder(
    private val binding: DetailRowBinding
) : RecyclerView.ViewHolder(binding.container) {

    private val itemContext get() = itemView.context

    /**
     * Places the drawable at the end side of the value text. A null id clears every compound
     * drawable, because the other three slots are always passed as null.
     */
    private fun setValueIcon(
        icon: Int?
    ) {
        binding.value.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            icon?.let {
                ContextCompat.getDrawable(itemContext, it)
            },
            null
        )
    }

    fun bind(model: MonitorMainItem, textScale: Float) {
        binding.run {
            name.text = model.key
            value.text = model.value

            name.setSmallTextSize(textScale)
            value.setSmallTextSize(textScale)

            // The color is set on every bind because holders are recycled. Without the else
            // branch, a reused row would keep the error color.
            value.setTextColor(
                if (model.changed && AppPreferences.isHighlightConflicts) {
                    ContextCompat.getColor(itemContext, R.color.colorError)
                } else {
                    ContextCompat.getColor(itemContext, R.color.colorTextPrimary)
                }
            )
        }
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): DriveHolder = DetailRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { b ->
                DriveHolder(b)
            }
    }
}
