/*
 * Binds one key/value row of the drive lists, setting both texts, their size from the current text
 * scale, and a value colour chosen by the row's changed state. When the highlight setting is on,
 * updated values get the error colour and created values the info colour. setIcon places an
 * optional drawable at the end of the value text.
 */
package app.drive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.settings.AppPreferences
import ui.binding.DriveItemBinding
import cell.ChangedState
import cz.lorrolin.netmonster.R
import monitor.model.MonitorMainItem
import android.content.Context

class DriveHolder(val binding: DriveItemBinding) :
    RecyclerView.ViewHolder(binding.container) {

    companion object Factory {
        fun create(parent: ViewGroup) = DriveHolder(
            DriveItemBinding.inflateAttached(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private fun requireContext(): Context {
        return itemView.context
    }

    /**
     * A null id clears the end drawable; a drawable is shown at its intrinsic size.
     */
    fun setIcon(@DrawableRes icon: Int?) {
        val icon = icon?.let { requireContext().getDrawable(it) }
        binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
    }

    fun bind(model: MonitorMainItem, textScale: Float) {
        binding.nameText.text = model.key
        binding.valueText.text = model.value
        binding.nameText.setDriveItemTextSize(textScale)
        binding.valueText.setDriveItemTextSize(textScale)

        // The colour is set on every bind, so a reused holder drops an earlier highlight; with
        // highlighting off, every state gets primary_text.
        binding.valueText.setTextColor(when {
            model.changed == ChangedState.UPDATED && AppPreferences.isHighlightConflicts() ->
                requireContext().getColor(R.color.ntm_error)
            model.changed == ChangedState.CREATED && AppPreferences.isHighlightConflicts() ->
                requireContext().getColor(R.color.ntm_info)
            else -> requireContext().getColor(R.color.primary_text)
        })
    }
}
