package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.dashboard.DownloadEditCallbacks
import app.download2.SelectionOption
import ui.binding.DownloadAutomaticallyBinding

class DownloadEditSwitchHolder(
    private val binding: DownloadAutomaticallyBinding,
    private val listener: DownloadEditCallbacks?,
) : BaseViewHolder<SelectionOption.Header>(binding.root) {

    override fun bind(item: SelectionOption.Header) {
        binding.downloadSwitch.isChecked = item.enabled
        binding.root.setOnClickListener { onSwitchRowClick(it) }
        binding.downloadSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChange(buttonView, isChecked) }
    }

    /**
     * With a null listener the switch only toggles on screen, and nothing is reported.
     */
    private fun onCheckedChange(button: CompoundButton, isChecked: Boolean) = listener?.onSwitchChanged(isChecked)

    /**
     * Toggling the switch fires its checked-change listener, so a tap on the row reaches
     * onSwitchChanged just like a tap on the switch.
     */
    private fun onSwitchRowClick(v: View) {
        binding.downloadSwitch.isChecked = !binding.downloadSwitch.isChecked
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: DownloadEditCallbacks?,
        ) = DownloadEditSwitchHolder(
            DownloadAutomaticallyBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
        )
    }

}
