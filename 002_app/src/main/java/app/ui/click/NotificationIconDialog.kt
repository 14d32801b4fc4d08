/*
 * Bottom sheet for picking what the notification icon shows: plain, band, band with aggregation,
 * or network type. Each of the four buttons maps to one ModuleRequest value. On open, the button
 * that matches the stored notificationIcon setting is checked. A tap posts the matching value to
 * the parent fragment manager and closes the sheet.
 */
package app.ui.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.theme.BaseBottomSheetDialog
import app.ui.settings.notificationIcon
import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton
import cz.lorrolin.netmonster.model.ModuleRequest
import ui.binding.NotificationIconBinding

class NotificationIconDialog : BaseBottomSheetDialog() {

    private var _binding: NotificationIconBinding? = null
    /**
     * Only valid between onCreateView and the end of the view's life; reading it while _binding is
     * null throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout = NotificationIconBinding.inflate(inflater, container, false)
        .also { _binding = it }.root

    /**
     * The value goes into the bundle under TYPE_ARG_KEY and is posted under RESULT_KEY. Any
     * listener the parent registered for that key receives it, and the sheet then dismisses
     * itself.
     */
    fun saveSelection(location: ModuleRequest) {
        val result = bundleOf(TYPE_ARG_KEY to location)
        parentFragmentManager.setFragmentResult(RESULT_KEY, result)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with (binding) {
            // The order of this array does not matter. updateCheckedState only checks each button
            // for identity against the one to select.
            val radioButtons = arrayOf(plainButton, bandButton, bandCcButton, networkButton)

            plainButton.setOnClickListener {
                saveSelection(ModuleRequest.PLAIN)
            }

            bandButton.setOnClickListener {
                saveSelection(ModuleRequest.BAND)
            }

            bandCcButton.setOnClickListener {
                saveSelection(ModuleRequest.BAND_WITH_AGGREGATION)
            }

            networkButton.setOnClickListener {
                saveSelection(ModuleRequest.NETWORK_TYPE)
            }

            // Each ModuleRequest value has its own branch. For example, BAND_WITH_AGGREGATION
            // checks bandCcButton and unchecks the other three.
            when (notificationIcon) {
                ModuleRequest.PLAIN -> updateCheckedState(plainButton, radioButtons)
                ModuleRequest.BAND -> updateCheckedState(bandButton, radioButtons)
                ModuleRequest.BAND_WITH_AGGREGATION -> updateCheckedState(bandCcButton, radioButtons)
                ModuleRequest.NETWORK_TYPE -> updateCheckedState(networkButton, radioButtons)
            }
        }
    }

    private fun updateCheckedState(
        checkedButton: ExtendedRadioButton?,
        where: Array<ExtendedRadioButton>
    ) {
        where.forEach {
            // Sets every button, not just the selected one, so a button left checked from an
            // earlier state is cleared.
            it.checked = it == checkedButton
        }
    }

    companion object {
        /**
         * Holds the same string as BandInLocationDialog's result key, so a parent listening to
         * both dialogs tells them apart only by which one it opened.
         */
        const val RESULT_KEY = "result"
        const val TYPE_ARG_KEY = "notification_icon"
    }
}
