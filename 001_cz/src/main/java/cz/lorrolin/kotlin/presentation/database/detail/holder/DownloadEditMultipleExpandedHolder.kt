/*
 * Shows a multi-choice selector expanded into one checkbox per option. bind rebuilds the checkbox
 * list from the item's options on every call and checks those found in the selected list. Each
 * toggle goes to the listener with the item, the option and the new state, while a tap on the row
 * reports a header click.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.binding.CheckBoxBinding
import app.binding.ExpandableOptionsItemBinding
import app.operator.DownloadEditOption
import app.operator.SelectorState
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter

class DownloadEditMultipleExpandedHolder(
    private val binding: ExpandableOptionsItemBinding,
    private val listener: DownloadEditAdapter.Listener?
) : DownloadEditHolder<SelectorState.MultiSelector<*>>(binding.root) {

    override fun bind(item: SelectorState.MultiSelector<*>) {
        with(binding) {
            title.setText(item.title)
            description.setText(item.description)
            icon.setImageResource(item.icon)
            // The row tap reports onHeaderClick with no position.
            root.setOnClickListener { handleHeaderClick(it) }

            // Holders are reused, so old checkboxes are removed before new ones are inflated;
            // without this a rebind would append a second set.
            options.removeAllViews()
            item.options.forEach { opt ->
                val inflated = CheckBoxBinding
                    .inflate(LayoutInflater.from(itemView.context), options, false)

                with(inflated.root) {
                    text = opt.getLabel(root.context)
                    // The checked state is set before the change listener is attached, so this
                    // initial value fires no onMultipleItemChecked call.
                    isChecked = item.selectedItem.contains(opt)

                    // The lambda captures this bind's item and option, so a toggle reports the
                    // values the row was bound with.
                    setOnCheckedChangeListener { button, checked ->
                        handleCheckedChange(item, opt, button, checked)
                    }
                }

                options.addView(inflated.root)
            }
        }
    }

    private fun handleRootClick(view: View) {
        listener?.onItemClick(bindingAdapterPosition)
    }

    private fun handleCheckedChange(
        item: SelectorState.MultiSelector<*>,
        option: DownloadEditOption,
        button: CompoundButton,
        checked: Boolean
    ) {
        listener?.onMultipleItemChecked(item, option, checked)
    }

    private fun handleHeaderClick(view: View) {
        listener?.onHeaderClick()
    }

    companion object {

        fun create(parent: ViewGroup, listener: DownloadEditAdapter.Listener?)
                = DownloadEditMultipleExpandedHolder(
            ExpandableOptionsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }
}
