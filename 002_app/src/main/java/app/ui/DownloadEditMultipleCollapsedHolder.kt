/*
 * Shows a multi-choice option as a compact row with its title, its icon and a comma-joined summary
 * of the chosen items. If the summary comes out blank, the row shows a not-available string
 * instead. Tapping the row reports the holder's adapter position to the listener.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter
import app.download2.DisplayableItem
import app.download2.SelectionOption
import cz.lorrolin.netmonster.R
import presentation.getString
import ui.binding.DownloadMultipleCollapsedBinding

class DownloadEditMultipleCollapsedHolder(
    private val binding: DownloadMultipleCollapsedBinding,
    private val listener: DownloadEditAdapter.Listener?,
) : BaseViewHolder<SelectionOption.MultiSelection<*>>(binding.root) {

    override fun bind(item: SelectionOption.MultiSelection<*>) {
        binding.title.setText(item.title)
        // For example, selected items named A and B give "A, B". An empty selection joins to an
        // empty string, which the blank check below replaces.
        binding.description.text = item.selectedItems
            .joinToString(", ") { it.let { formatItem(it) } }
            .let {
                if (it.isBlank()) {
                    getString(R.string.not_available)
                } else {
                    it
                }
            }
        binding.icon.setImageResource(item.icon)
        binding.root.setOnClickListener { onRootClick(it) }
    }

    /**
     * The position is read when the click happens, not when the row is bound, so a row that has
     * moved reports its current index.
     */
    private fun onRootClick(view: View) = listener?.onItemClick(adapterPosition)

    private fun formatItem(item: DisplayableItem) = item.name(itemView.context)

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: DownloadEditAdapter.Listener?,
        ) = DownloadEditMultipleCollapsedHolder(
            DownloadMultipleCollapsedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
        )
    }

}
