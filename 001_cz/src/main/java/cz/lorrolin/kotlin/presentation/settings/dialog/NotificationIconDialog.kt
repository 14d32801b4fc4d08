/*
 * A bottom sheet that shows the current notification icon DisplayMode as four radio buttons and
 * returns the one the user taps. onCreateView inflates BandSelectorBinding and stores it, and
 * onViewCreated attaches a handler to each button and checks the button matching
 * getNotificationIcon(). Each handler passes its DisplayMode to returnResult, which posts it as a
 * fragment result and closes the sheet.
 */
package cz.lorrolin.kotlin.presentation.settings.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton
import cz.lorrolin.netmonster.dialog.bottom.BaseBottomSheetDialog
import cz.lorrolin.netmonster.model.DisplayMode
import cz.lorrolin.netmonster.utils.getNotificationIcon
import app.binding.BandSelectorBinding

class NotificationIconDialog : BaseBottomSheetDialog() {

    companion object {
        const val RESULT_KEY = "result"
        const val KEY_NOTIFICATION_ICON = "notification_icon"
    }

    private var _binding: BandSelectorBinding? = null
    /**
     * Only valid after onCreateView has stored _binding; reading it earlier makes the !! throw.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return BandSelectorBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            val choices = arrayOf(plain, band, bandCc, network)
            plain.setOnClickListener(::onPlainClick)
            band.setOnClickListener(::onBandClick)
            // The bandCc button stands for BAND_WITH_AGGREGATION, not for BAND.
            bandCc.setOnClickListener(::onBandWithAggregationClick)
            network.setOnClickListener(::onNetworkTypeClick)

            // Opens with the saved mode checked; for example, NETWORK_TYPE checks network and
            // clears plain, band and bandCc.
            when (getNotificationIcon()) {
                DisplayMode.PLAIN -> selectButton(plain, choices)
                DisplayMode.BAND -> selectButton(band, choices)
                DisplayMode.BAND_WITH_AGGREGATION -> selectButton(bandCc, choices)
                DisplayMode.NETWORK_TYPE -> selectButton(network, choices)
            }
        }
    }

    // Checks the given button and unchecks all the others
    fun selectButton(what: ExtendedRadioButton?, where: Array<ExtendedRadioButton>) {
        for (btn in where) {
            // Exactly one button ends up checked when what is in the array; with null, none is
            // checked.
            btn.isChecked = btn == what
        }
    }

    fun onPlainClick(view: View) {
        returnResult(DisplayMode.PLAIN)
    }

    fun onBandClick(view: View) {
        returnResult(DisplayMode.BAND)
    }

    private fun onBandWithAggregationClick(view: View) {
        returnResult(DisplayMode.BAND_WITH_AGGREGATION)
    }

    private fun onNetworkTypeClick(view: View) {
        returnResult(DisplayMode.NETWORK_TYPE)
    }

    private fun returnResult(known: DisplayMode) {
        // Callers listening on RESULT_KEY read the DisplayMode from KEY_NOTIFICATION_ICON; the
        // dialog closes right after, so each tap delivers one result.
        setFragmentResult(RESULT_KEY, bundleOf(Pair(KEY_NOTIFICATION_ICON, known)))
        dismiss()
    }
}
