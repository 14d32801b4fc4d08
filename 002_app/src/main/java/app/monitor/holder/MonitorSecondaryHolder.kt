/*
 * Builds an expanded secondary row: a location label plus two columns of MonitorMainItem views,
 * one per entry of startColumn and one per entry of endColumn. The Factory inflates a
 * CellLocationBinding, and bind rebuilds both columns from scratch on every call. A tap on the row
 * sends onCollapse to the optional listener.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.ResourceViewHolder
import monitor.MonitorAdapter.MonitorActionListener
import monitor.model.MonitorSecondaryModel
import app.ui.listeners.MonitorMainItem
import app.binding.CellLocationBinding

class MonitorSecondaryHolder(
    private val binding: CellLocationBinding,
    private val actionListener: MonitorActionListener? = null
) : ResourceViewHolder(binding.root) {

    fun bind(model: MonitorSecondaryModel) {
        binding.locationText.text = model.location
        // A null, empty or whitespace-only location hides the label with GONE, so it takes no
        // space.
        binding.locationText.visibility =
            if (model.location.isNullOrBlank()) View.GONE else View.VISIBLE

        // Clearing first is needed because a reused holder keeps the views added by its earlier
        // bind; without it, binding a 3-item column twice would show 6 cells.
        binding.containerStart.removeAllViews()
        model.startColumn.forEach { mainCellModel ->
            val mainCell = MonitorMainItem(itemView.context)
            mainCell.bind(mainCellModel)
            binding.containerStart.addView(mainCell)
        }

        binding.containerEnd.removeAllViews()
        model.endColumn.forEach { endMainCellModel ->
            val mainCell = MonitorMainItem(itemView.context)
            mainCell.bind(endMainCellModel)
            binding.containerEnd.addView(mainCell)
        }

        binding.root.setOnClickListener {
            actionListener?.onCollapse()
        }
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            actionListener: MonitorActionListener? = null
        ): MonitorSecondaryHolder {

            val inflater = LayoutInflater.from(parent.context)

            return MonitorSecondaryHolder(
                binding = CellLocationBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                actionListener = actionListener
            )
        }
    }
}
