/*
 * Binds one log entry into a list row. It fills the start, end, location and technology texts,
 * shows each secondary text only when the model supplies it, and passes clicks and long clicks to
 * the adapter's listener. FACTORY.create inflates the row without attaching it to the parent,
 * because RecyclerView attaches rows itself.
 */
package log.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.compare.LogAdapter
import app.log.LogItemModel
import cell.CellInfoBase
import cell.SavedCell
import cz.lorrolin.netmonster.R
import presentation.getColor
import ui.binding.LogItemBinding

class LogHolder(
        private val binding: LogItemBinding,
        private val listener: LogAdapter.Listener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Public, and holds the cell of the most recently bound model; it stays null until the first
     * bind.
     */
    var cell: CellInfoBase? = null

    fun bind(model: LogItemModel) {
        cell = model.model

        binding.apply {
            textStart.text = model.startText
            textEnd.text = model.endText
            location.text = model.location
            textTechnology.text = model.technologyText
            textTechnology.visibility = View.VISIBLE

            textSecondaryStart.text = model.startTextSecondary
            // The secondary start view stays visible when either secondary start or secondary
            // technology text exists, while the other two secondary views depend only on their own
            // value.
            textSecondaryStart.isVisible = model.startTextSecondary != null || model.technologyTextSecondary != null
            textSecondaryTechnology.text = model.technologyTextSecondary
            textSecondaryTechnology.isVisible = model.technologyTextSecondary != null
            textSecondaryEnd.text = model.endTextSecondary
            textSecondaryEnd.isVisible = model.endTextSecondary != null

            root.setOnClickListener { listener.onCellSelected(model.model) }
            // The result of canSelect is returned as the long-click result, which tells Android
            // whether the long click was consumed.
            root.setOnLongClickListener { listener.canSelect(model.model) }

            // Only saved cells with available data can have their location guess accepted or rejected
            if (model.model.isDataAvailable && model.model is SavedCell) {
                locationGuess.visibility = View.VISIBLE
                // The cast relies on the SavedCell check in the condition above.
                rejectGuess.setOnClickListener { listener.onItemLongClick(model.model as SavedCell) }
                acceptGuess.setOnClickListener { listener.onItemClick(model.model as SavedCell) }
            } else {
                // Rows are recycled, so this branch must hide the guess controls that a previously
                // bound saved cell may have shown.
                locationGuess.visibility = View.GONE
            }

            // Both branches set a color so that a recycled row never keeps the previous cell's
            // color.
            if (model.model.isCellular) {
                location.setTextColor(getColor(R.color.ntm_manta))
            } else {
                location.setTextColor(getColor(R.color.ntm_green))
            }
        }
    }

    companion object FACTORY {

        fun create(parent: ViewGroup, listener: LogAdapter.Listener): LogHolder {
            return LogHolder(
                binding = LogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener = listener
            )
        }

    }
}
