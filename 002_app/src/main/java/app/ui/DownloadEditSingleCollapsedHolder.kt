/*
 * Shows a single-choice option as a compact row with its title, its icon and the chosen item's
 * name. Tapping anywhere on the row reports the holder's current adapter position to the listener.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter
import app.download2.SelectionOption
import cz.lorrolin.netmonster.R
import presentation.getString
import ui.binding.DownloadMultipleCollapsedBinding

class DownloadEditSingleCollapsedHolder(
    private val binding: DownloadMultipleCollapsedBinding,
    private val listener: DownloadEditAdapter.Listener?,
) : BaseViewHolder<SelectionOption.SingleSelection<*>>(binding.root) {

    override fun bind(item: SelectionOption.SingleSelection<*>) {
        binding.title.setText(item.title)
        // With no selected item, the row shows the not-available string instead of leaving the
        // text empty.
        binding.description.text = item.selectedItem?.name(itemView.context) ?: getString(R.string.not_available)
        binding.icon.setImageResource(item.icon)
        binding.root.setOnClickListener { onRootClick(it) }
    }

    /**
     * The position can be RecyclerView.NO_POSITION if the row is being removed when it is tapped.
     */
    fun onRootClick(view: View) = listener?.onItemClick(adapterPosition)

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: DownloadEditAdapter.Listener?,
        ) = DownloadEditSingleCollapsedHolder(
            DownloadMultipleCollapsedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
        )
    }

}
