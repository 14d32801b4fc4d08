/*
 * A bottom sheet that shows the current Band setting as three radio buttons and reports the user's
 * new choice to whoever opened it. onCreateView inflates the layout and keeps the binding,
 * onViewCreated wires the click handlers and pre-checks the button matching getBand(), and any
 * click publishes the chosen Band as a fragment result before closing the sheet.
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
import cz.lorrolin.netmonster.model.Band
import cz.lorrolin.netmonster.utils.getBand
import app.binding.RadioSheetBinding

class BandInLocationDialog : BaseBottomSheetDialog() {

    companion object {
        const val RESULT_KEY = "result"
        const val BAND_LOCATION_KEY = "band_location"
    }

    private var _binding: RadioSheetBinding? = null
    /**
     * Only valid once onCreateView has assigned _binding; reading it earlier makes the !! throw.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return RadioSheetBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            val choices = arrayOf(off, name, number)
            off.setOnClickListener(::onOffClick)
            name.setOnClickListener(::onNameClick)
            number.setOnClickListener(::onNumberClick)

            // Pre-selects the stored value; for example, NAME checks name and unchecks off and
            // number.
            when (getBand()) {
                Band.OFF -> checkOnly(off, choices)
                Band.NAME -> checkOnly(name, choices)
                Band.NUMBER -> checkOnly(number, choices)
            }
        }

    }

    // Checks the given button and unchecks all the others
    fun checkOnly(what: ExtendedRadioButton?, where: Array<ExtendedRadioButton>) {
        for (btn in where) {
            // A null what leaves every button unchecked.
            btn.isChecked = btn == what
        }
    }

    private fun onOffClick(view: View) {
        returnResult(Band.OFF)
    }

    private fun onNameClick(view: View) {
        returnResult(Band.NAME)
    }

    private fun onNumberClick(view: View) {
        returnResult(Band.NUMBER)
    }

    private fun returnResult(known: Band) {
        // The listener registered for RESULT_KEY reads the Band back from BAND_LOCATION_KEY;
        // dismissing right away means one click yields one result.
        setFragmentResult(RESULT_KEY, bundleOf(Pair(BAND_LOCATION_KEY, known)))
        dismiss()
    }
}
