package cz.lorrolin.kotlin.presentation.drive

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.AppPreferences
import gridcell.TextItem
import app.monitor.model.ListItem
import app.monitor.model.MonitorMainItem

/**
 * Changing textScale affects only rows bound afterwards. The adapter does not rebind existing rows
 * by itself.
 */
class DriveAdapter(
    var textScale: Float = AppPreferences.scaleRatio
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts rely on getItemViewType mapping each item class to the layout of the
        // matching holder.
        when (val item = getItem(position)) {
            is TextItem -> (holder as LocationHolder).bind(item, textScale)
            is MonitorMainItem -> (holder as DriveHolder).bind(item, textScale)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.adapter_drive -> DriveHolder.create(parent)
            R.layout.location -> LocationHolder.create(parent)
            else -> throw IllegalStateException("Not implemented")
        }
    }

    /**
     * The view type is the layout id itself, so onCreateViewHolder must handle exactly these
     * layouts. Any other ListItem subtype throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TextItem -> R.layout.location
            is MonitorMainItem -> R.layout.adapter_drive
            else -> throw IllegalStateException("Not implemented")
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
            override fun a(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
            // a requires full equality, while b matches items only by identityCode.
            override fun b(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.identityCode == newItem.identityCode
        }
    }
}
