/*
 * Shows EraseModel rows in a RecyclerView list through one holder type. Each holder is created
 * with the Listener, which it uses to report a checked change.
 */
package erase

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import erase2.EraseModel

class OperatorAdapter(
    private val listener: Listener,
) : ListAdapter<EraseModel, OperatorViewHolder>(
    object : DiffUtil.ItemCallback<EraseModel>() {

        override fun areItemsTheSame(oldItem: EraseModel, newItem: EraseModel): Boolean {
            // Rows count as the same entry when their option's plmn id matches. A changed model
            // for that id rebinds the existing row instead of replacing it.
            return oldItem.option.plmn.id == newItem.option.plmn.id
        }

        override fun areContentsTheSame(oldItem: EraseModel, newItem: EraseModel): Boolean {
            // Any difference in EraseModel equality rebinds the row.
            return oldItem == newItem
        }
    }
) {

    interface Listener {
        fun onOperatorChecked(model: EraseModel, checked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorViewHolder {
        return OperatorViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: OperatorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
