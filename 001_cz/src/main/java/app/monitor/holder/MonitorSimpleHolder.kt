/*
 * Holder for the loading layout: create inflates LoadingBinding with the parent used only for
 * context and layout parameters, and the view is not attached to that parent there.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LoadingBinding
import cz.lorrolin.netmonster.holder.base.ResourceViewHolder

/**
 * Holder with static content that needs no binding.
 */
internal class MonitorSimpleHolder(
    private val binding: LoadingBinding
) : ResourceViewHolder(binding.rootLayout) {

    companion object {
        fun create(parent: ViewGroup): MonitorSimpleHolder {
            return MonitorSimpleHolder(
                LoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
