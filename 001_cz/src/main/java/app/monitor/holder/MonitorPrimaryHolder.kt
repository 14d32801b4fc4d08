/*
 * Detailed card for one cell that fills CellDetailBinding from a MonitorPrimaryModel and widens
 * the tap target of the secondary technology label. bind sets the texts and visibility and adds a
 * warning icon for LTE identities whose security level is not Safe. It rebuilds both metric
 * columns as MonitorMainItem views and wires two clicks to the listener. The hit rectangle can
 * only be measured after layout, so init and bind both post extendTouchArea, and bind clears the
 * touch delegate when the label is hidden.
 */
package app.monitor.holder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.CellDetailBinding
import app.cell.CellIdentity.Radio.CellIdentityLte
import app.monitor.model.MonitorPrimaryModel
import app.security.Security
import cz.lorrolin.kotlin.presentation.monitor.MonitorAdapter
import cz.lorrolin.kotlin.presentation.view.MonitorMainItem
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.holder.base.ResourceViewHolder

/**
 * Shows statistics of a single cell.
 */
class MonitorPrimaryHolder(
    private val binding: CellDetailBinding,
    private val listener: MonitorAdapter.MonitorListener? = null
) : ResourceViewHolder(binding.rootLayout) {

    init {
        // Posted instead of called directly: before the first layout the label's hit rect is all
        // zeros, so the delegate area would be only the padding square around the origin.
        binding.rootLayout.post { extendTouchArea() }
    }

    fun bind(model: MonitorPrimaryModel) {
        binding.apply {
            technologyText.setText(model.technologyName)
            secondaryTechnology.setOnClickListener { onSecondaryClick(it, listener, model) }

            secondaryTechnology.setText(model.secondaryTechnologyName)
            secondaryTechnology.isVisible = !model.secondaryTechnologyName.isNullOrEmpty()

            // Warning icon for an LTE cell whose security level is not the safe one
            val securityIcon = (model.cell.identity as? CellIdentityLte)?.let { identityLte ->
                if (identityLte.security.level != Security.Level.Safe) {
                    drawable(R.drawable.ic_warning)
                } else null
            }
            // Reads the current relative drawables (start, top, end, bottom) and writes them back
            // with only the end slot replaced. Start, top and bottom icons therefore survive, and
            // the warning is added or removed on each bind.
            with(secondaryTechnology.compoundDrawablesRelative) {
                secondaryTechnology.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getOrNull(0),
                    getOrNull(1),
                    securityIcon,
                    getOrNull(3)
                )
            }

            location.text = model.location
            location.isVisible = !model.location.isNullOrBlank()

            operatorNameText.text = model.operatorName

            // Siblings are shown only when there is no roaming information, roaming only when there is
            siblings.text = model.siblingsName
            siblings.isVisible = model.roamingInformation == null
            roaming.isVisible = model.roamingInformation != null
            roaming.text = model.roamingInformation

            // Both containers are cleared first because the holder is reused; without
            // removeAllViews each bind would append a new set of items after the previous model's.
            containerStart.removeAllViews()
            model.start.forEach {
                MonitorMainItem(context).apply {
                    bind(it)
                    containerStart.addView(this)
                }
            }
            containerEnd.removeAllViews()
            model.end.forEach {
                MonitorMainItem(context).apply {
                    bind(it)
                    containerEnd.addView(this)
                }
            }

            rootLayout.setOnClickListener { onProfileClick(it, listener, model) }
            // Hit rect depends on this model's secondary text, so it is refreshed after layout
            rootLayout.post {
                if (secondaryTechnology.isVisible) {
                    extendTouchArea()
                } else {
                    rootLayout.touchDelegate = null
                }
            }
        }
    }

    /**
     * Increases clickable area of the secondary text view.
     */
    private fun extendTouchArea() {
        // Example: with padding05 at 8 px and a label hit rect of (100, 20, 180, 44), the delegate
        // rect becomes (92, 12, 188, 52).
        val padding = dimenInPx(R.dimen.padding05)
        val hitRectangle = Rect()
        with (binding.secondaryTechnology) {
            getHitRect(hitRectangle)
            hitRectangle.top -= padding
            hitRectangle.bottom += padding
            hitRectangle.left -= padding
            hitRectangle.right += padding
        }
        // A view holds a single TouchDelegate, so this replaces any delegate set by an earlier
        // call.
        binding.rootLayout.touchDelegate = TouchDelegate(hitRectangle, binding.secondaryTechnology)
    }

    private fun onSecondaryClick(view: View, listener: MonitorAdapter.MonitorListener?, model: MonitorPrimaryModel) {
        listener?.onHeaderClicked(model)
    }

    private fun onProfileClick(view: View, listener: MonitorAdapter.MonitorListener?, model: MonitorPrimaryModel) {
        listener?.onSectionToggled(model)
    }


    companion object {

        fun create(parent: ViewGroup, listener: MonitorAdapter.MonitorListener? = null): MonitorPrimaryHolder {
            return MonitorPrimaryHolder(
                CellDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }
    }
}
