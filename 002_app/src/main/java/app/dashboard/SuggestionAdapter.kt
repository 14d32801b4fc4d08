package app.dashboard

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.download2.DisplayableItem
import app.download2.SelectionOption
import app.ui.BaseViewHolder
import app.ui.DownloadEditMultipleCollapsedHolder
import app.ui.DownloadEditSingleCollapsedHolder
import app.ui.DownloadEditSwitchHolder

/**
 * Rows of the database download setup: one per option, plus the automatic download switch. A tapped
 * row opens its step and lets the user pick from the row's options in a dialog.
 */
class SuggestionAdapter(
    private val listener: Listener
) : ListAdapter<SelectionOption<*>, BaseViewHolder<*>>(Diff), DownloadEditCallbacks {

    interface Listener {
        fun onPageSelected(position: Int)

        fun onItemChanged(selection: SelectionOption.SingleSelection<*>, item: DisplayableItem)

        fun onValueChanged(selection: SelectionOption.MultiSelection<*>, item: DisplayableItem, isEnabled: Boolean)

        fun onDismissAll()

        fun onToggleAll(isEnabled: Boolean)
    }

    private var context: Context? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        context = null
    }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SelectionOption.Header -> TYPE_SWITCH
        is SelectionOption.SingleSelection<*> -> TYPE_SINGLE
        is SelectionOption.MultiSelection<*> -> TYPE_MULTIPLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        TYPE_SWITCH -> DownloadEditSwitchHolder.create(parent, this)
        TYPE_SINGLE -> DownloadEditSingleCollapsedHolder.create(parent, this)
        else -> DownloadEditMultipleCollapsedHolder.create(parent, this)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (val item = getItem(position)) {
            is SelectionOption.Header -> (holder as DownloadEditSwitchHolder).bind(item)
            is SelectionOption.SingleSelection<*> -> (holder as DownloadEditSingleCollapsedHolder).bind(item)
            is SelectionOption.MultiSelection<*> -> (holder as DownloadEditMultipleCollapsedHolder).bind(item)
        }
    }

    override fun onSwitchChanged(enabled: Boolean) = listener.onToggleAll(enabled)

    override fun onItemClick(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val ctx = context ?: return
        listener.onPageSelected(position)
        when (val item = getItem(position)) {
            is SelectionOption.SingleSelection<*> -> chooseSingle(ctx, item)
            is SelectionOption.MultiSelection<*> -> chooseMultiple(ctx, item)
            is SelectionOption.Header -> Unit
        }
    }

    private fun chooseSingle(context: Context, selection: SelectionOption.SingleSelection<*>) {
        val options = selection.options
        AlertDialog.Builder(context)
            .setTitle(selection.title)
            .setSingleChoiceItems(names(context, options), options.indexOf(selection.selectedItem)) { dialog, which ->
                listener.onItemChanged(selection, options[which])
                dialog.dismiss()
            }
            .setOnCancelListener { listener.onDismissAll() }
            .show()
    }

    private fun chooseMultiple(context: Context, selection: SelectionOption.MultiSelection<*>) {
        val options = selection.options
        val checked = options.map { it in selection.selectedItems }.toBooleanArray()
        AlertDialog.Builder(context)
            .setTitle(selection.title)
            .setMultiChoiceItems(names(context, options), checked) { _, which, isChecked ->
                listener.onValueChanged(selection, options[which], isChecked)
            }
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun names(context: Context, options: List<DisplayableItem>) =
        options.map { it.name(context) }.toTypedArray<CharSequence>()

    private object Diff : DiffUtil.ItemCallback<SelectionOption<*>>() {
        override fun areItemsTheSame(oldItem: SelectionOption<*>, newItem: SelectionOption<*>) =
            oldItem::class == newItem::class

        override fun areContentsTheSame(oldItem: SelectionOption<*>, newItem: SelectionOption<*>) = oldItem == newItem
    }

    private companion object {
        const val TYPE_SWITCH = 0
        const val TYPE_SINGLE = 1
        const val TYPE_MULTIPLE = 2
    }
}
