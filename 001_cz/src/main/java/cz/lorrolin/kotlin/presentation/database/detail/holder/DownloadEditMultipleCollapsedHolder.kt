/*
 * Shows a multi-choice selector as one collapsed row with its title, icon and a summary of the
 * chosen options. A tap is reported to the listener with the row's adapter position, and create
 * inflates the binding and pairs it with the listener.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ExpandableItemBinding
import app.operator.SelectorState
import util.getString
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter

class DownloadEditMultipleCollapsedHolder(
    private val binding: ExpandableItemBinding,
    private val listener: DownloadEditAdapter.Listener?
) : DownloadEditHolder<SelectorState.MultiSelector<*>>(binding.root) {

    override fun bind(item: SelectorState.MultiSelector<*>) {
        with(binding) {
            title.setText(item.title)
            // Chosen labels are joined with ", ", so options "A" and "B" give "A, B"; an empty
            // selection yields a blank string, and the all-applied text shows instead.
            description.text = item.selectedItem.joinToString(", ") {
                it.getLabel(itemView.context)
            }.ifBlank {
                getString(R.string.loc_database_detail_edit_all_applied)
            }
            icon.setImageResource(item.icon)
            root.setOnClickListener { handleRootClick(it) }
        }
    }

    private fun handleRootClick(view: View) {
        // The position is read at click time, so it reflects moves made after binding.
        listener?.onItemClick(bindingAdapterPosition)
    }

    companion object {

        fun create(parent: ViewGroup, listener: DownloadEditAdapter.Listener?)
                = DownloadEditMultipleCollapsedHolder(
            ExpandableItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )
    }
}
