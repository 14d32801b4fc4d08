/*
 * Binds the primary cell card of the monitor list: technology labels, operator, location, roaming
 * and two columns of MonitorMainItem views built from the model. Taps on the card, on the
 * calculate button and on the secondary technology label each go to a different callback of the
 * optional listener. The secondary label also gets a larger tap area through a TouchDelegate on
 * the root. That area depends on the label's laid-out hit rect, so it is set from posted
 * callbacks, both at construction and after every bind.
 */
package app.monitor.holder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.recycler.ResourceViewHolder
import cz.lorrolin.netmonster.R
import monitor.MonitorAdapter.MonitorActionListener
import monitor.model.MonitorPrimaryModel
import nr.NrNsaState
import app.annotations3.RadioTechnology
import app.binding.CellDetailBinding2
import app.ui.listeners.MonitorMainItem

class MonitorPrimaryHolder(
    private val binding: CellDetailBinding2,
    private val listener: MonitorActionListener? = null
) : ResourceViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: MonitorActionListener? = null): MonitorPrimaryHolder {
            return MonitorPrimaryHolder(
                CellDetailBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }
    }

    init {
        // Hit rect of the secondary technology is known only after layout
        binding.root.post {
            with(binding.root) {
                this@MonitorPrimaryHolder.expandTouchArea()
            }
        }
    }

    fun bind(model: MonitorPrimaryModel) {
        with(binding) {

            technologyText.text = model.currentTechnology
            secondaryTechnologyText.setOnClickListener {
                onSecondaryAction(model)
            }
            secondaryTechnologyText.text = model.secondaryTechnology
            // The label is hidden when the model gives null or empty text. That visibility also
            // decides whether the posted step below installs the enlarged touch area.
            secondaryTechnologyText.isVisible = !secondaryTechnologyText.text.isNullOrEmpty()

            // If NSA is not enabled then show a warning icon
            val nrNsaDisabled = model.cell.network.let { technology ->
                if (technology is RadioTechnology.Nr.Nsa && technology.nrNsaState.connection != NrNsaState.Connection.Connected) {
                    // An NR NSA cell whose connection is anything but Connected gets the warning
                    // drawable. Every other case gets null, which removes an end icon left by an
                    // earlier bind.
                    getDrawable(R.drawable.monitor_warning)
                } else {
                    null
                }
            }


            // Only the end slot (index 2) is replaced; the start, top and bottom drawables already
            // on the label are read back and passed through unchanged.
            val startDrawable = secondaryTechnologyText.compoundDrawablesRelative.getOrNull(0)
            val topDrawable = secondaryTechnologyText.compoundDrawablesRelative.getOrNull(1)
            secondaryTechnologyText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                startDrawable,
                topDrawable,
                nrNsaDisabled,
                secondaryTechnologyText.compoundDrawablesRelative.getOrNull(3)
            )

            locationText.text = model.location
            locationText.isGone = model.location.isNullOrBlank()
            calculate.isVisible = model.mantaOfferAvailable
            calculate.setOnClickListener {
                onPrimaryAction(model)
            }

            operatorNameText.text = model.operatorName
            siblingsText.text = model.otherTechnologies
            // Exactly one of the siblings and roaming views is visible: a non-null roaming value
            // hides the other-technologies line.
            siblingsText.isVisible = model.roaming == null
            roamingText.isVisible = model.roaming != null
            roamingText.text = model.roaming

            // Old rows are removed first because the holder is recycled; without this, each bind
            // would add to the previous model's items.
            containerStart.removeAllViews()
            model.startColumn.forEach { next ->
                val item = MonitorMainItem(itemView.context).apply { bind(next) }
                containerStart.addView(item)
            }

            containerEnd.removeAllViews()
            model.endColumn.forEach { next ->
                val item = MonitorMainItem(itemView.context).apply { bind(next) }

                containerEnd.addView(item)
            }
            root.setOnClickListener {
                onCopyClick(model)
            }
            // Hit rect depends on this model's secondary text, so it is refreshed after layout
            root.post {
                // When the label is hidden, the delegate is cleared, so taps near the invisible
                // label no longer reach it.
                if (secondaryTechnologyText.isVisible) {
                    expandTouchArea()
                } else {
                    root.touchDelegate = null
                }
            }
        }
    }

    /**
     * All three callbacks do nothing without a listener. The calculate action passes only the
     * model's cell; the other two pass the whole model.
     */
    private fun onPrimaryAction(model: MonitorPrimaryModel) {
        listener?.onCalculateClick(model.cell)
    }

    private fun onCopyClick(model: MonitorPrimaryModel) {
        listener?.onPrimaryClick(model)
    }

    private fun onSecondaryAction(model: MonitorPrimaryModel) {
        listener?.onSecondaryTechnologyClick(model)
    }

    /**
     * Making it easier to access clicking NR NSA state
     */
    private fun expandTouchArea() {
        with(binding.root) {
            // The label's hit rect is grown by space_10 pixels on every side. For example, if that
            // dimension is 12px, a 100×40 rect becomes 124×64.
            val sixth = this@MonitorPrimaryHolder.getDimensionPixelSize(R.dimen.space_10)
            val bounds = Rect()
            binding.secondaryTechnologyText.getHitRect(bounds)
            bounds.top -= sixth
            bounds.bottom += sixth
            bounds.left -= sixth
            bounds.right += sixth
            // Assigning the root's touchDelegate replaces any earlier one, so the repeated calls
            // from init and from each bind leave only the latest rectangle.
            touchDelegate = TouchDelegate(bounds, binding.secondaryTechnologyText)
        }
    }
}
