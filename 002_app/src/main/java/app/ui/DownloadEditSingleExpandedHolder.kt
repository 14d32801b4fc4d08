package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import app.dashboard.DownloadEditCallbacks
import app.download2.DisplayableItem
import app.download2.SelectionOption
import ui.binding.DownloadSingleItemBinding
import ui.binding.HolderDownloadSingleExpandedBinding

class DownloadEditSingleExpandedHolder(
    private val binding: HolderDownloadSingleExpandedBinding,
    private val listener: DownloadEditCallbacks?,
) : BaseViewHolder<SelectionOption.SingleSelection<*>>(binding.root) {

    override fun bind(item: SelectionOption.SingleSelection<*>) {
        binding.title.setText(item.titleRes)
        binding.description.setText(item.descriptionRes)
        binding.icon.setImageResource(item.iconRes)
        binding.root.setOnClickListener { onEditClick(it) }

        // The holder is recycled, so radio buttons from an earlier bind are removed before
        // rebuilding them from optionList.
        binding.options.removeAllViews()
        item.optionList.forEach {
            val option = DownloadSingleItemBinding.inflate(LayoutInflater.from(itemView.context), binding.options, false).root as RadioButton
            option.text = it.format(binding.root.context)
            // Only the option equal to selectedItem starts checked; with a null selection none is.
            // The state is set before the listener is attached, so it does not report a selection.
            option.isChecked = it == item.selectedItem
            option.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChange(item, it, buttonView, isChecked) }
            binding.root.setOnClickListener { onRootClick(it) }
            binding.options.addView(option)
        }
    }

    /**
     * The position is read at click time. It is RecyclerView.NO_POSITION after removal.
     */
    private fun onRootClick(view: View) = listener?.onItemClick(adapterPosition)

    private fun onEditClick(view: View) = listener?.onEditClick()

    private fun onItemCheckedChange(item: SelectionOption.SingleSelection<*>, sItem: DisplayableItem, button: CompoundButton, isChecked: Boolean) = listener?.onItemSelected(item, sItem)

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: DownloadEditCallbacks?,
        ) = DownloadEditSingleExpandedHolder(
            HolderDownloadSingleExpandedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
        )
    }

}
