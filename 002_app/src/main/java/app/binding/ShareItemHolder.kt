/*
 * Binds one ShareItemModel row, showing the log's start, end and location text and a check box set
 * from item.checked. Toggles made from the box or the whole row reach the listener together with
 * the row's SavedCell. Holders are built through FACTORY.create, which inflates the row layout.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cell.SavedCell
import ui.binding.ShareItemBinding

/**
 * [RecyclerView.ViewHolder] of [ShareItemModel] with a check box for selection
 */
class ShareItemHolder(
    private val binding: ShareItemBinding,
    val listener: CellListAdapter.Listener
) : RecyclerView.ViewHolder(binding.foreground) {

    fun bind(item: ShareItemModel) {
        binding.apply {
            textStart.text = item.log.startText
            textEnd.text = item.log.endText
            location.text = item.log.location

            // Clicking the whole row toggles the check box
            foreground.setOnClickListener {
                // Setting isChecked fires the check-change listener, so row clicks reach the
                // listener by the same path.
                checked.isChecked = !checked.isChecked
            }

            checked.run {
                // Clearing first keeps the assignment below from firing a recycled holder's old
                // listener and changing the previous item's selection.
                setOnCheckedChangeListener(null)
                isChecked = item.checked
                setOnCheckedChangeListener { _, checked ->
                    listener.onItemChecked(item.log.model as SavedCell, checked)
                }
            }
        }
    }


    companion object FACTORY {

        fun create(parent: ViewGroup, listener: CellListAdapter.Listener): ShareItemHolder {
            return ShareItemHolder(inflate(parent), listener)
        }

        private fun inflate(parent: ViewGroup) : ShareItemBinding {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The layout is not attached to the parent, because RecyclerView adds the view itself.
            return ShareItemBinding.inflate(layoutInflater, parent, false)
        }
    }
}
