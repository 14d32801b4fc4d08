/*
 * Binds the header option to an on/off switch and forwards user changes to the listener. Bind
 * detaches the old change listener, sets the checked state from the item, then reattaches it. That
 * order means restoring state on a recycled row does not report a change.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter
import app.download2.SelectionOption
import app.binding.DownloadSettingBinding

class DownloadEditSwitchHolder(
    private val binding: DownloadSettingBinding,
    private val listener: DownloadEditAdapter.Listener?,
) : BaseViewHolder<SelectionOption.Header>(binding.root) {

    override fun bind(item: SelectionOption.Header) {
        binding.downloadSwitch.setOnCheckedChangeListener(null)
        binding.downloadSwitch.isChecked = item.enabled
        binding.root.setOnClickListener { onSwitchRowClick(it) }
        binding.downloadSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChange(buttonView, isChecked) }
    }

    fun onCheckedChange(button: CompoundButton, isChecked: Boolean) = listener?.onSelectionChanged(isChecked)

    /**
     * Setting the switch state in code still fires its change listener, so a tap on the row
     * reaches onSelectionChanged the same way a direct tap on the switch does.
     */
    private fun onSwitchRowClick(v: View) {
        binding.downloadSwitch.isChecked = !binding.downloadSwitch.isChecked
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: DownloadEditAdapter.Listener?,
        ) = DownloadEditSwitchHolder(
            DownloadSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
        )
    }

}
