/*
 * Shows a single-choice selector expanded into one radio button per option. bind rebuilds the
 * buttons on every call and checks the one equal to the selected item. Check changes go to the
 * listener with the item and option, while a tap on the row reports a header click.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.binding.ExpandableOptionBinding
import app.binding.RadioButtonBinding2
import app.operator.DownloadEditOption
import app.operator.SelectorState
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter

class DownloadEditSingleExpandedHolder(
    private val binding: ExpandableOptionBinding,
    private val listener: DownloadEditAdapter.Listener?
) : DownloadEditHolder<SelectorState.SingleSelector<*>>(binding.root) {

    override fun bind(item: SelectorState.SingleSelector<*>) {
        with(binding) {
            title.setText(item.title)
            description.setText(item.description)
            icon.setImageResource(item.icon)
            root.setOnClickListener { handleHeaderClick(it) }

            // Clearing first keeps a rebind of a reused holder from stacking new buttons on top of
            // old ones.
            options.removeAllViews()
            item.options.forEach { opt ->
                val inflated = RadioButtonBinding2
                    .inflate(LayoutInflater.from(itemView.context), options, false)

                with(inflated.root) {
                    text = opt.getLabel(root.context)
                    // Equality decides which button is checked, so a null selection leaves none
                    // checked; this is set before the listener is attached and fires no callback.
                    isChecked = opt == item.selectedItem

                    // Any change of this button's state, on or off, calls onSingleItemChecked with
                    // the bound item and option; the new state is not passed on.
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
        item: SelectorState.SingleSelector<*>,
        option: DownloadEditOption,
        button: CompoundButton,
        checked: Boolean
    ) {
        listener?.onSingleItemChecked(item, option)
    }

    private fun handleHeaderClick(view: View) {
        listener?.onHeaderClick()
    }

    companion object {

        fun create(parent: ViewGroup, listener: DownloadEditAdapter.Listener?)
                = DownloadEditSingleExpandedHolder(
            ExpandableOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }
}
