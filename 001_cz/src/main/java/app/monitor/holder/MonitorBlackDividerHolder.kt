/*
 * Divider row whose visibility is fixed once, when the holder is built, from the night-mode state
 * of its context; nothing in the class changes it afterwards.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PlainViewBinding
import cz.lorrolin.kotlin.util.isNightMode
import cz.lorrolin.netmonster.holder.base.ResourceViewHolder

/**
 * Divider that is visible only in night mode.
 */
internal class MonitorBlackDividerHolder(
    private val binding: PlainViewBinding
) : ResourceViewHolder(binding.root) {
    /**
     * Runs once per holder with no later bind, and GONE removes the divider from layout instead of
     * leaving an empty gap.
     */
    init {
        binding.root.visibility = if (context.isNightMode()) { View.VISIBLE } else { View.GONE }
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): MonitorBlackDividerHolder {
            return MonitorBlackDividerHolder(
                PlainViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
