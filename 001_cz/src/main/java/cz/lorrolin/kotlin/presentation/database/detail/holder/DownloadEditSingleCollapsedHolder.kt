/*
 * Shows a single-choice selector as one collapsed row with its title, icon and the chosen option's
 * label, and reports a tap to the listener with the row's adapter position.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ExpandableItemBinding2
import app.operator.SelectorState
import util.getString
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter

class DownloadEditSingleCollapsedHolder(
    private val binding: ExpandableItemBinding2,
    private val listener: DownloadEditAdapter.Listener?
) : DownloadEditHolder<SelectorState.SingleSelector<*>>(binding.root) {

    override fun bind(item: SelectorState.SingleSelector<*>) {
        with(binding) {
            title.setText(item.title)
            // With no selection (selectedItem null) the description falls back to the all-applied
            // string; otherwise it shows that option's label resolved against the row's context.
            description.text = item.selectedItem?.getLabel(itemView.context)
                ?: getString(R.string.loc_database_detail_edit_all_applied)
            icon.setImageResource(item.icon)
            root.setOnClickListener { handleRootClick(it) }
        }
    }

    private fun handleRootClick(view: View) {
        // The position is read when tapped, so it reflects moves made after binding.
        listener?.onItemClick(bindingAdapterPosition)
    }

    companion object {

        fun create(parent: ViewGroup, listener: DownloadEditAdapter.Listener?)
                = DownloadEditSingleCollapsedHolder(
            ExpandableItemBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }
}
