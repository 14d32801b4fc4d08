/*
 * Binds one log entry to a row layout. bind copies the item's texts into the views, sets
 * visibility from the item and from AppPreferences, and colors the location by whether the cell's
 * name is missing. Row click, long click and the two guess buttons each get a small listener
 * object that holds this holder and the item from bind time. Each listener forwards to the
 * LogAdapter.CellListener. Because RecyclerView reuses holders, every bind sets each view's state
 * again rather than relying on earlier values.
 */
package app.log.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationGuessBinding
import app.log.model.LogItemModel
import app.util.ResourceHelper
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.presentation.log.adapter.LogAdapter
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.AppPreferences

class LogHolder(
    private val binding: LocationGuessBinding,
    private val listener: LogAdapter.CellListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The cell from the most recent bind; null until bind first runs.
     */
    var cell: AbstractCell? = null

    fun bind(item: LogItemModel) {
        cell = item.model

        binding.textStart.text = item.startText
        binding.textEnd.text = item.endText
        binding.location.text = item.location
        binding.textTechnology.text = item.technologyText

        // Shown or hidden by the preference alone, even when technologyText is null.
        binding.textTechnology.isVisible = AppPreferences.isShowTechnology
        binding.textSecondaryStart.text = item.startTextSecondary
        // Visible when either secondary start or secondary technology text is present, so a null
        // start text with a technology text still shows this view, empty.
        binding.textSecondaryStart.isVisible =
            item.startTextSecondary != null || item.technologyTextSecondary != null
        binding.textSecondaryTechnology.text =
            item.technologyTextSecondary
        binding.textSecondaryTechnology.isVisible =
            item.technologyTextSecondary != null

        binding.textSecondaryEnd.text = item.endTextSecondary
        binding.textSecondaryEnd.isVisible = item.endTextSecondary != null

        // New listener objects are made on each bind, so a click reports the item bound now, not
        // one from an earlier use of this holder.
        binding.root.setOnClickListener(ItemClickListener(this, item))
        binding.root.setOnLongClickListener(ItemLongClickListener(this, item))

        // The guess buttons appear only for a SavedCell with a sparkle name; this check is what
        // lets onFetchClick and onDetailsClick cast the model to SavedCell.
        if (item.model.hasSparkleName() && item.model is SavedCell) {
            binding.locationGuess.isVisible = true
            binding.rejectGuess.setOnClickListener(FetchClickListener(this, item))
            binding.acceptGuess.setOnClickListener(DetailsClickListener(this, item))
        } else {
            binding.locationGuess.isVisible = false
        }

        // Manually re-assign location text color if name is missing
        if (item.model.isNameMissing) {
            // Set error color if name is missing
            binding.location.setTextColor(ResourceHelper.getColor(this, R.color.text_error))
        } else {
            // Set normal color if name is recognised
            binding.location.setTextColor(ResourceHelper.getColor(this, R.color.text))
        }
    }

    private class ItemClickListener(
        private val holder: LogHolder,
        private val item: LogItemModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.onItemClick(holder, item, v)
        }
    }

    private fun onItemClick(holder: LogHolder, item: LogItemModel, v: View?) {
        holder.listener.onItemClick(item.model)
    }

    private class FetchClickListener(
        private val holder: LogHolder,
        private val item: LogItemModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.onFetchClick(holder, item, v)
        }
    }

    /**
     * Reached from the reject button and forwards to onItemInfoLongClick.
     */
    private fun onFetchClick(holder: LogHolder, item: LogItemModel, v: View?) {
        holder.listener.onItemInfoLongClick(item.model as SavedCell)
    }


    private class ItemLongClickListener(
        private val holder: LogHolder,
        private val item: LogItemModel
    ) : View.OnLongClickListener {

        /**
         * Returns the listener's result, which tells the view whether the long click was consumed.
         */
        override fun onLongClick(v: View?): Boolean {
            return holder.onItemLongClick(holder, item, v)
        }

    }

    private fun onItemLongClick(holder: LogHolder, item: LogItemModel, v: View?): Boolean {
        return holder.listener.onItemLongClick(item.model)
    }

    private class DetailsClickListener(
        private val holder: LogHolder,
        private val item: LogItemModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.onDetailsClick(holder, item, v)
        }
    }

    /**
     * Reached from the accept button and forwards to onItemInfoClick.
     */
    private fun onDetailsClick(holder: LogHolder, item: LogItemModel, v: View?) {
        holder.listener.onItemInfoClick(item.model as SavedCell)
    }

    companion object {
        fun create(parent: ViewGroup, listener: LogAdapter.CellListener) = LogHolder(
            LocationGuessBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), listener
        )
    }

}
