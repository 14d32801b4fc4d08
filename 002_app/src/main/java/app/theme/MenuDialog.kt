/*
 * Shows a list of menu items in a bottom sheet and reports the tapped item back through the
 * fragment result API. newInstance stores the items in the arguments. onCreateView inflates the
 * binding, and onViewCreated reads the items back and attaches an adapter whose holders send
 * clicks to onItemSelected. onItemSelected posts the item to the parent FragmentManager and
 * dismisses the sheet. The binding is only valid between onCreateView and onDestroyView.
 */
package app.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.HolderMenuBinding
import ui.binding.MenuDialogBinding
import cz.lorrolin.netmonster.model.NtmMenuItem
import cz.lorrolin.netmonster.view.DrawerItem
import app.recycler.ResourceViewHolder

/**
 * Bottom sheet with a list of menu items.
 *
 * The selected item is delivered as a fragment result under [REQUEST_KEY], stored at [SELECTED_ITEM_KEY]
 */
class MenuDialog : BaseBottomSheetDialog() {

    companion object {

        const val REQUEST_KEY = "menu_dialog_request"
        const val ITEMS_KEY = "items"
        const val SELECTED_ITEM_KEY = "menu_selected_item"

        /**
         * @param items Items that should be shown in the dialog
         */
        fun newInstance(items: List<NtmMenuItem>) = MenuDialog().also {
            // onViewCreated reads this list back with getSerializable and casts it, so the list
            // must be stored in the bundle as a Serializable value.
            it.setArguments(bundleOf(ITEMS_KEY to items))
        }

    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: MenuDialogBinding? = null

    /**
     * Non-null binding while the view exists
     */
    private val viewBinding: MenuDialogBinding
        get() = binding!!

    private inner class MenuViewHolder(val drawerItem: DrawerItem) : ResourceViewHolder(drawerItem, 0) {

        fun bind(item: NtmMenuItem) {
            drawerItem.setIsExternal(item.isExternal)
            drawerItem.setTitle(item.title)
            drawerItem.setIcon(item.icon)
            // Each bind replaces the listener, so a recycled holder reports only the item it
            // currently shows.
            drawerItem.setOnClickListener {
                onItemSelected(item)
            }
        }

    }

    private inner class MenuDialogAdapter(
            private val items: List<NtmMenuItem>
    ) : RecyclerView.Adapter<MenuViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            val drawerItem = HolderMenuBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            ).root

            return MenuViewHolder(drawerItem)
        }

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to the destroyed views; after this,
        // viewBinding throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This relies on onCreateView having already assigned binding, which the fragment
        // lifecycle does before onViewCreated.
        binding!!.recycler.apply {
            layoutManager = LinearLayoutManager(view.context)
            val items = requireArguments().getSerializable(ITEMS_KEY) as List<NtmMenuItem>
            adapter = MenuDialogAdapter(items)
        }
    }

    /**
     * This overrides the base class inflation, so getLayoutResId is never consulted for this
     * dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            MenuDialogBinding.inflateAttached(inflater, container, false).also {
                binding = it
            }.rootLayout

    fun onItemSelected(item: NtmMenuItem) {
        // The result is set before dismiss(). A listener registered for REQUEST_KEY receives the
        // clicked item under SELECTED_ITEM_KEY.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(SELECTED_ITEM_KEY to item))
        dismiss()
    }

}
