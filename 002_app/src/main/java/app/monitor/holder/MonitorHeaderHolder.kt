/*
 * Inflates the loading layout as a monitor list row. The holder has no bind step, so the row shows
 * only what the layout itself declares.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.recycler.ResourceViewHolder
import ui.binding.MonitorLoadingBinding

class MonitorHeaderHolder(
    private val binding: MonitorLoadingBinding
) : ResourceViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): MonitorHeaderHolder {
            return MonitorHeaderHolder(
                MonitorLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
