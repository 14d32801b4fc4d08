/*
 * Feeds a mixed list of MonitorModel items to a RecyclerView, showing location entries in
 * LocationHolder and key/value entries in DriveHolder. getItemViewType maps each item's class to a
 * layout id, onCreateViewHolder turns that id back into a holder, and onBindViewHolder casts the
 * holder by the item's class, so these three blocks must stay in step. textScale is read only
 * while binding, so a change reaches only rows bound afterwards. List updates are diffed through
 * diffCallback.
 */
package app.drive

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.lorrolin.netmonster.R
import app.ui.settings.AppPreferences
import cell4.MonitorDriveItem
import monitor.model.MonitorModel
import monitor.model.MonitorMainItem

class DriveAdapter(
    var textScale: Float = AppPreferences.getScaleRatio()
) : ListAdapter<MonitorModel, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType having chosen the matching layout for this same
        // position.
        when (val item = getItem(position)) {
            is MonitorDriveItem -> (holder as LocationHolder).bind(item, textScale)
            is MonitorMainItem -> (holder as DriveHolder).bind(item, textScale)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.ui_drive_item -> DriveHolder.create(parent)
            R.layout.ui_drive_item_location -> LocationHolder.create(parent)
            else -> throw IllegalStateException("Not implemented")
        }
    }

    /**
     * The view type is the layout id itself, so onCreateViewHolder must handle exactly these
     * layouts. Any other MonitorModel subtype throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MonitorDriveItem -> R.layout.ui_drive_item_location
            is MonitorMainItem -> R.layout.ui_drive_item
            else -> throw IllegalStateException("Not implemented")
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<MonitorModel>() {
            override fun areContentsTheSame(oldItem: MonitorModel, newItem: MonitorModel): Boolean = oldItem == newItem
            // Contents require full equality, while items match only by identityCode.
            override fun areItemsTheSame(oldItem: MonitorModel, newItem: MonitorModel): Boolean = oldItem.identityCode == newItem.identityCode
        }
    }
}
