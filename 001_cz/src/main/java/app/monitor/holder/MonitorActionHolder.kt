/*
 * Row holder with two buttons that pass the bound model to an optional MonitorListener. create
 * inflates the binding and builds the holder, then bind installs click listeners that capture the
 * model. The handlers are companion extension functions, so a tap on download calls onCellClicked
 * and a tap on postpone calls onCellToggled; with a null listener a tap does nothing.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RuleDialogBinding
import app.monitor.model.MonitorDatabaseOfferModel
import cz.lorrolin.kotlin.presentation.monitor.MonitorAdapter
import cz.lorrolin.netmonster.holder.base.ResourceViewHolder

/**
 * Holds two buttons whose clicks are passed to the listener together with the bound model.
 */
internal class MonitorActionHolder(
    private val binding: RuleDialogBinding,
    private val listener: MonitorAdapter.MonitorListener? = null
) : ResourceViewHolder(binding.rootView) {

    /**
     * Each call replaces both click listeners, so the buttons report the most recently bound model
     * when the holder is reused for another row.
     */
    fun bind(model: MonitorDatabaseOfferModel) {
        binding.download.setOnClickListener { onFirstBtnTapped(it, listener, model) }
        binding.postpone.setOnClickListener { onSecondBtnTapped(it, listener, model) }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            listener: MonitorAdapter.MonitorListener? = null
        ): MonitorActionHolder {
            // attachToParent is false, so the parent only supplies context and layout parameters
            // and the inflated view is not added to it here.
            return MonitorActionHolder(
                RuleDialogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }

        private fun MonitorActionHolder.onFirstBtnTapped(
            view: View,
            listener: MonitorAdapter.MonitorListener?,
            model: MonitorDatabaseOfferModel
        ) {
            listener?.onCellClicked(model)
        }

        private fun MonitorActionHolder.onSecondBtnTapped(
            view: View,
            listener: MonitorAdapter.MonitorListener?,
            model: MonitorDatabaseOfferModel
        ) {
            listener?.onCellToggled(model)
        }
    }
}
