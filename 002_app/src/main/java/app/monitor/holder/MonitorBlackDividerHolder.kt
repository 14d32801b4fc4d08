/*
 * Inflates a divider row for the monitor list and shows it only when the context reports that the
 * dark theme is in use.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.cursor.shouldUseDarkTheme
import app.recycler.ResourceViewHolder
import ui.binding.HolderMonitorBlackDividerBinding

class MonitorBlackDividerHolder(
    private val binding: HolderMonitorBlackDividerBinding
) : ResourceViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): MonitorBlackDividerHolder {
            return MonitorBlackDividerHolder(
                HolderMonitorBlackDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Visibility is decided once, at construction. A theme change therefore reaches the divider
     * only through a newly created holder.
     */
    init {
        binding.root.isVisible = binding.root.context.shouldUseDarkTheme
    }
}
