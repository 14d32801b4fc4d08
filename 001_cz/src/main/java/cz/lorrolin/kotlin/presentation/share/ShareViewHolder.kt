/*
 * Binds one selectable cell row to its ShareItemModel and reports checkbox changes to the
 * adapter's listener.
 */
package cz.lorrolin.kotlin.presentation.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.lorrolin.kotlin.model.cell.SavedCell
import app.binding.RuleItemBinding

/**
 * Single cell that can be selected for future sending
 */
class ShareViewHolder(
    private val binding: RuleItemBinding,
    val listener: ShareCellAdapter.OnCellCheckedListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ShareItemModel) {
        binding.title.text = item.log.title
        binding.subtitle.text = item.log.subtitle
        binding.detail.text = item.log.detail
        // A tap anywhere on the row flips the checkbox, which then fires the change listener just
        // as a direct tap would.
        binding.root.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
        // The old listener is cleared first. Otherwise, setting the checked state on a recycled
        // holder would report that change to the listener for the previously bound item.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = item.checked
        // The listener expects log.model to be a SavedCell. Any other type throws
        // ClassCastException when the box changes.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            listener.onCellChecked(item.log.model as SavedCell, isChecked)
        }
    }

    companion object {
        /**
         * The row is inflated without attaching it, because RecyclerView attaches item views
         * itself.
         */
        fun create(
            parent: ViewGroup,
            listener: ShareCellAdapter.OnCellCheckedListener
        ): ShareViewHolder {
            return ShareViewHolder(
                RuleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                listener
            )
        }
    }
}
