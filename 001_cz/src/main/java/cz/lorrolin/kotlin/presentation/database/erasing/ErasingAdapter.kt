package cz.lorrolin.kotlin.presentation.database.erasing

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import erasable.ErasableItem

internal class ErasingAdapter(
    private val listener: SelectionListener,
) : ListAdapter<ErasableItem, ErasingViewHolder>(
    object : DiffUtil.ItemCallback<ErasableItem>() {

        override fun areItemsTheSame(oldItem: ErasableItem, newItem: ErasableItem): Boolean {
            // Rows are matched by source.id, so a changed title or checked flag updates the
            // existing row instead of replacing it.
            return oldItem.source.id == newItem.source.id
        }

        override fun areContentsTheSame(oldItem: ErasableItem, newItem: ErasableItem): Boolean {
            // Any difference in ErasableItem equality rebinds the row.
            return oldItem == newItem
        }
    }
) {

    interface SelectionListener {
        fun onItemCheckedChanged(item: ErasableItem, checked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErasingViewHolder {
        return ErasingViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: ErasingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
