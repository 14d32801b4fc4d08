/*
 * Shows a single-choice option expanded, as a list of radio buttons built afresh on every bind.
 * The button whose item equals the selected item starts checked. Checking or unchecking any button
 * calls the listener with that option and item but not the new state, so the listener decides what
 * is selected. Tapping the header calls the listener's header callback.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter
import app.download2.DisplayableItem
import app.download2.SelectionOption
import ui.binding.DownloadSingleItemBinding
import ui.binding.DownloadMultipleExpandedBinding

class DownloadEditSingleExpandedHolder(
    private val binding: DownloadMultipleExpandedBinding,
    private val listener: DownloadEditAdapter.Listener?,
) : BaseViewHolder<SelectionOption.SingleSelection<*>>(binding.root) {

    override fun bind(item: SelectionOption.SingleSelection<*>) {
        binding.title.setText(item.title)
        binding.description.setText(item.description)
        binding.icon.setImageResource(item.icon)
        binding.root.setOnClickListener { onEditClick(it) }

        // Clearing first stops the buttons from an earlier bind of a recycled holder from staying
        // in the container.
        binding.options.removeAllViews()
        item.options.forEach {
            val option = DownloadSingleItemBinding.inflate(LayoutInflater.from(itemView.context), binding.options, false).root as RadioButton
            option.text = it.name(binding.root.context)
            // This uses the items' equals, so a null selection leaves every button unchecked.
            option.isChecked = it == item.selectedItem
            option.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChange(item, it, buttonView, isChecked) }
            binding.options.addView(option)
        }
    }

    private fun onRootClick(view: View) = listener?.onItemClick(adapterPosition)

    private fun onEditClick(view: View) = listener?.onHeaderClick()

    private fun onItemCheckedChange(item: SelectionOption.SingleSelection<*>, sItem: DisplayableItem, button: CompoundButton, isChecked: Boolean) = listener?.onSingleItemChecked(item, sItem)

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: DownloadEditAdapter.Listener?,
        ) = DownloadEditSingleExpandedHolder(
            DownloadMultipleExpandedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
        )
    }

}
