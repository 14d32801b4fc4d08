/*
 * Shows a multi-choice option expanded, with one checkbox per available option inside the options
 * container. Each checkbox starts checked when its option is in the selected set. Toggling a
 * checkbox sends the option, its item and the new state to the listener. The listener owns the
 * selection, since this holder keeps none. Tapping the header row calls the listener's header
 * callback.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter
import app.download2.DisplayableItem
import app.download2.SelectionOption
import ui.binding.DownloadMultipleExpandedBinding
import ui.binding.DownloadMultipleItemBinding

class DownloadEditMultipleExpandedHolder(
    private val binding: DownloadMultipleExpandedBinding,
    private val listener: DownloadEditAdapter.Listener?,
) : BaseViewHolder<SelectionOption.MultiSelection<*>>(binding.root) {

    override fun bind(item: SelectionOption.MultiSelection<*>) {
        binding.title.setText(item.title)
        binding.description.setText(item.description)
        binding.icon.setImageResource(item.icon)
        binding.root.setOnClickListener { onEditClick(it) }

        // A recycled holder still holds the checkboxes from its earlier bind, so the container is
        // cleared before it is rebuilt; otherwise rows would pile up.
        binding.options.removeAllViews()
        item.options.forEach {
            val option = DownloadMultipleItemBinding.inflate(LayoutInflater.from(itemView.context), binding.options, false)
                .root as CheckBox
            option.text = it.name(binding.root.context)
            // The checked state is set before the change listener is attached, so this initial
            // state fires no callback.
            option.isChecked = item.selectedItems.contains(it)
            option.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChange(item, it, buttonView, isChecked) }
            binding.options.addView(option)
        }
    }

    private fun onRootClick(view: View) = listener?.onItemClick(adapterPosition)

    private fun onItemCheckedChange(item: SelectionOption.MultiSelection<*>, sItem: DisplayableItem, button: CompoundButton, isChecked: Boolean) = listener?.onMultipleItemChecked(item, sItem, isChecked)

    private fun onEditClick(view: View) = listener?.onHeaderClick()

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: DownloadEditAdapter.Listener?,
        ) = DownloadEditMultipleExpandedHolder(
            DownloadMultipleExpandedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
        )
    }

}
