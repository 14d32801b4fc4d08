/*
 * Binds the header of a cell's property list: an optional title, the last-caught date and, for
 * saved cells, a share action and a progress indicator. Model holds the display strings plus the
 * cell. The cell must be set through the secondary constructor before id is read. Divider
 * visibility is set after the action views, so it follows their final state.
 */
package log.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.log.LogListItem
import app.logdetail.PropertyAdapter.PropertyItemListener
import cell.CellInfoBase
import cell.SavedCell
import ui.binding.LogPropertyHeaderBinding

class LogPropertyHeaderHolder(
    private val binding: LogPropertyHeaderBinding,
    private val listener: PropertyItemListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: Model) {
        binding.apply {
            val cell = model.cell

            // The loading view is hidden on every bind.
            loading.isVisible = false

            if (model.title != null) {
                location.text = model.title
                location.isVisible = true
            } else {
                location.isVisible = false
            }

            // A null date is shown as empty text.
            lastCaught.text = model.date

            // We're not able to do certain actions for non-saved cells
            if (cell is SavedCell) {
                fetchLocation.isVisible = false
                fetchLocationProgress.isVisible = model.showProgress
                // The listener receives the same cell that was type-checked above, cast to
                // SavedCell.
                share.setOnClickListener { listener.onShare(model.cell as SavedCell) }

                if (model.share != null) {
                    share.isVisible = true
                    share.text = model.share
                } else {
                    share.isVisible = false
                }
            } else {
                fetchLocation.isVisible = false
                share.isVisible = false
            }

            // Dividers follow the visibility of the actions
            dividerT.isVisible = fetchLocation.isVisible
            // These lines run after both branches, so they read the visibility chosen for this
            // model and not the state left by a recycled row.
            dividerM.isVisible = share.isVisible
            dividerB.isVisible = true
        }
    }

    /**
     * The generated equals, hashCode and copy use only the five constructor properties. Two Models
     * that differ only in their cell count as equal, and copy() returns a Model whose cell is
     * uninitialized.
     */
    data class Model(
        val title: String?,
        val date: String?,
        val share: String?,
        val geolocate: Boolean,
        val showProgress: Boolean
    ) : LogListItem {

        constructor(
            title: String?,
            date: String?,
            share: String?,
            geolocate: Boolean,
            showProgress: Boolean,
            cell: CellInfoBase
        ) : this(title, date, share, geolocate, showProgress) {
            this.cell = cell
        }

        /**
         * Throws UninitializedPropertyAccessException if the Model was built with the primary
         * constructor, and NullPointerException if the cell's id is null.
         */
        override val id: Long get() = cell.id!!
        lateinit var cell: CellInfoBase
    }

    companion object {

        fun create(parent: ViewGroup, listener: PropertyItemListener): LogPropertyHeaderHolder {
            return LogPropertyHeaderHolder(
                binding = LogPropertyHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listener = listener
            )
        }

    }
}
