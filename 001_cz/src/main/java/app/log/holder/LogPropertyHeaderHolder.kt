/*
 * Binds a header row that shows a cell's title and last-caught date and, for saved cells, a share
 * button and a progress indicator. The nested Model carries the display strings plus the cell.
 * bind reads the Model, sets each view's visibility, and then sets the dividers from the
 * visibility it just chose. Tapping share passes the saved cell to
 * LogListAdapter.ItemClickListener.onItemClick.
 */
package app.log.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationInfoBinding
import app.log.model.Identifiable
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.presentation.log.LogListAdapter

class LogPropertyHeaderHolder(
    private val binding: LocationInfoBinding,
    private val listener: LogListAdapter.ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The cell sits outside the primary constructor, so the generated equals, hashCode and
     * toString ignore it; models with the same five fields are equal whatever their cells.
     */
    data class Model private constructor(
        val title: String?,
        val date: String?,
        val share: String?,
        val geolocate: Boolean,
        val showProgress: Boolean,
    ) : Identifiable {

        /**
         * The !! makes this throw when the cell's id is null.
         */
        override fun getId(): Long {
            return cell.id!!
        }

        lateinit var cell: AbstractCell

        constructor(
            title: String?,
            date: String?,
            share: String?,
            geolocate: Boolean,
            showProgress: Boolean,
            cell: AbstractCell
        ) : this(
            title,
            date,
            share,
            geolocate,
            showProgress
        ) {
            this.cell = cell
        }
    }

    fun bind(model: Model) {
        val cell = model.cell
        binding.loading.isVisible = false

        if (model.title != null) {
            binding.location.text = model.title
            binding.location.isVisible = true
        } else {
            binding.location.isVisible = false
        }

        binding.lastCaught.text = model.date

        // Only a SavedCell gets a share listener, which is what lets onShareClick cast to
        // SavedCell.
        if (cell is SavedCell) {
            binding.fetchLocation.isVisible = false

            binding.fetchLocationProgress.isVisible = model.showProgress
            binding.share.setOnClickListener(ShareClickListener(this, model))

            if (model.share != null) {
                binding.share.isVisible = true
                binding.share.text = model.share
            } else {
                binding.share.isVisible = false
            }
        } else {
            binding.fetchLocation.isVisible = false
            binding.share.isVisible = false
        }

        // These read the visibility set above, so they must come after the branches; fetchLocation
        // is hidden in both branches, so dividerT ends up hidden too.
        binding.dividerT.isVisible = binding.fetchLocation.isVisible
        binding.dividerM.isVisible = binding.share.isVisible
        binding.dividerB.isVisible = true
    }

    private class ShareClickListener(
        private val holder: LogPropertyHeaderHolder,
        private val model: Model
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.onShareClick(holder, model, v)
        }
    }

    private fun onShareClick(holder: LogPropertyHeaderHolder, model: Model, v: View?) {
        holder.listener.onItemClick(model.cell as SavedCell)
    }

    companion object {
        fun create(parent: ViewGroup, listener: LogListAdapter.ItemClickListener) =
            LogPropertyHeaderHolder(
                LocationInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
    }
}
