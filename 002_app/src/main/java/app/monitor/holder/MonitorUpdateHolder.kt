/*
 * Shows an update message with four buttons, each sending a different MonitorActionListener
 * callback; two of these callbacks receive the bound model. The Factory inflates
 * MonitorUpdateBinding, and each bind sets the message and all four click listeners again.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.recycler.ResourceViewHolder
import monitor.MonitorAdapter.MonitorActionListener
import monitor.model.MonitorUpdateModel
import ui.binding.MonitorUpdateBinding

class MonitorUpdateHolder(
    private val binding: MonitorUpdateBinding,
    private val actionListener: MonitorActionListener? = null
) : ResourceViewHolder(binding.root) {

    fun bind(model: MonitorUpdateModel) {
        binding.updateText.text = model.message

        // The automatic-download row shows only when hasNonAutomaticRule is true, but its click
        // listener is set either way.
        binding.downloadAutomaticallyLayout.isVisible = model.hasNonAutomaticRule
        binding.downloadAutomatically.setOnClickListener {
            actionListener?.onAutomaticClick(model)
        }
        binding.download.setOnClickListener {
            actionListener?.onAutomaticToggle(model)
        }
        binding.postpone.setOnClickListener {
            actionListener?.onDownloadSwitch()
        }
        binding.help.setOnClickListener {
            actionListener?.onDownloadClick()
        }
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            actionListener: MonitorActionListener? = null
        ): MonitorUpdateHolder {

            val inflater = LayoutInflater.from(parent.context)

            // Inflating with attachToParent false leaves attaching the view to the caller, while
            // parent still supplies the layout params.
            return MonitorUpdateHolder(
                binding = MonitorUpdateBinding.inflate(
                    /* inflater = */ inflater,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                ),
                actionListener = actionListener
            )
        }
    }
}
