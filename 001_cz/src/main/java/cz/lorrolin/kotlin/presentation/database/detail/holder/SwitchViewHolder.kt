/*
 * Binds a flag selector to a switch row and reports user toggles to the adapter's optional
 * listener. Row taps and switch taps both go through the switch's checked callback. The create
 * factory inflates the row without attaching it to the parent.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DownloadSettingBinding
import app.operator.SelectorState
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter

internal class SwitchViewHolder(
    private val binding: DownloadSettingBinding,
    private val listener: DownloadEditAdapter.Listener?
) : DownloadEditHolder<SelectorState.FlagSelector>(binding.root) {

    override fun bind(model: SelectorState.FlagSelector) {
        with(binding) {
            // Clearing the old callback before setting the state stops a recycled holder from
            // reporting this programmatic change as a user toggle.
            downloadSwitch.setOnCheckedChangeListener(null)
            downloadSwitch.isChecked = model.description
            // Tapping anywhere on the row toggles the switch
            root.setOnClickListener {
                // Flipping isChecked fires the checked callback set below, so row taps reach the
                // listener in the same way as direct switch taps.
                downloadSwitch.isChecked = !downloadSwitch.isChecked
            }
            downloadSwitch.setOnCheckedChangeListener { _, checked ->
                listener?.onSelectionChanged(checked)
            }
        }
    }

    companion object FACTORY {

        fun create(parent: ViewGroup, listener: DownloadEditAdapter.Listener?): SwitchViewHolder {
            val binding =
                DownloadSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SwitchViewHolder(binding, listener)
        }
    }
}
