/*
 * Bottom sheet with three radio buttons for how a band is shown in the location: off, by name or
 * by number. On open it checks the button that matches the stored savedBand value. A tap sends the
 * choice to the parent fragment manager as a fragment result and closes the sheet.
 */
package app.ui.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.theme.BaseBottomSheetDialog
import app.ui.settings.savedBand
import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton
import cz.lorrolin.netmonster.model.BandInLocation
import ui.binding.BandLocationBinding

class BandInLocationDialog : BaseBottomSheetDialog() {

    private var _binding: BandLocationBinding? = null
    /**
     * Throws if read before onCreateView has stored the inflated binding, so it is only safe to
     * use from onViewCreated onward.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BandLocationBinding.inflate(inflater, container, false).also { _binding = it }.root

    /**
     * The parent reads the chosen BandInLocation under LOCATION_ARG_KEY from the result posted
     * under RESULT_KEY. The sheet is dismissed right after, so at most one result is sent per tap.
     */
    fun saveSelection(location: BandInLocation) {
        val result = bundleOf(LOCATION_ARG_KEY to
                location
        )
        parentFragmentManager.setFragmentResult(RESULT_KEY, result)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with (binding) {
            // Holds all three buttons so that updateCheckedState can clear every button other than
            // the one that matches.
            val radioButtons = arrayOf(off, name, number)

            off.setOnClickListener {
                saveSelection(BandInLocation.OFF)
            }

            name.setOnClickListener {
                saveSelection(BandInLocation.NAME)
            }

            number.setOnClickListener {
                saveSelection(BandInLocation.NUMBER)
            }

            // The when covers every BandInLocation value, so exactly one button starts checked.
            // For example, a stored NAME leaves only the name button checked.
            when (savedBand) {
                BandInLocation.OFF -> updateCheckedState(off, radioButtons)
                BandInLocation.NAME -> updateCheckedState(name, radioButtons)
                BandInLocation.NUMBER -> updateCheckedState(number, radioButtons)
            }
        }
    }

    private fun updateCheckedState(
        checkedButton: ExtendedRadioButton?,
        where: Array<ExtendedRadioButton>
    ) {
        where.forEach {
            // Buttons are compared by identity. A null checkedButton therefore leaves all of them
            // unchecked.
            it.checked = it == checkedButton
        }
    }

    companion object {
        const val RESULT_KEY = "result"
        const val LOCATION_ARG_KEY = "band_location"
    }
}
