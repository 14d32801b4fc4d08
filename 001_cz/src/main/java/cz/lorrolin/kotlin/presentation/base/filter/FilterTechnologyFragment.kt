/*
 * Shows a bottom sheet where the user picks radio technologies. newInstance stores the initial
 * selection in the arguments, and onViewCreated ticks the matching boxes from it. OK gathers the
 * ticked boxes and hands them to the parent fragment if that parent implements SelectionListener;
 * cancel only dismisses.
 */
package cz.lorrolin.kotlin.presentation.base.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import app.binding.TechnologyFilterBinding
import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox
import cz.lorrolin.kotlin.util.attachButtons
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.dialog.bottom.BottomSheetDialog
import cz.lorrolin.netmonster.model.Technology

class FilterTechnologyFragment : BottomSheetDialog() {

    interface SelectionListener {
        fun onTechnologiesSelected(technologies: List<Technology>)
    }

    private var _binding: TechnologyFilterBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Read from the arguments on each access, so the fragment must come from newInstance or
     * requireArguments throws.
     */
    private val technologies: Array<Technology>
        get() = requireArguments().getSerializable(ARGUMENT_KEY) as Array<Technology>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout =
        TechnologyFilterBinding.inflate(inflater, container, false).let {
            _binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attach buttons
        val ctx = requireContext()
        attachButtons(ctx, binding.buttons, binding.innerContainer)

        technologies.forEach {
            // Only these six values tick a box; any other value is skipped.
            @Suppress("NON_EXHAUSTIVE_WHEN")
            when (it) {
                Technology.GSM -> binding.technology2g.setChecked(true)
                Technology.UMTS -> binding.technology3g.setChecked(true)
                Technology.LTE -> binding.technology4g.setChecked(true)
                Technology.NR -> binding.technology5g.setChecked(true)
                Technology.CDMA -> binding.technologyCdma.setChecked(true)
                Technology.TDSCDMA -> binding.technologyTdscdma.setChecked(true)
            }
        }

        binding.ok.setOnClickListener {
            // Make sure at least one technology was picked
            applySelection(binding)
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns null for an unchecked box, so filterNotNull keeps only the ticked technologies.
     */
    private fun <T> ExtendedCheckBox.getValueIfChecked(value: T): T? = if (checked) value else null

    private fun applySelection(binding: TechnologyFilterBinding) {
        // Result order follows this array: with 4G and 2G ticked it is [GSM, LTE].
        val technologies = arrayOf(
            binding.technology2g.getValueIfChecked(Technology.GSM),
            binding.technology3g.getValueIfChecked(Technology.UMTS),
            binding.technology4g.getValueIfChecked(Technology.LTE),
            binding.technology5g.getValueIfChecked(Technology.NR),
            binding.technologyTdscdma.getValueIfChecked(Technology.TDSCDMA),
            binding.technologyCdma.getValueIfChecked(Technology.CDMA)
        ).filterNotNull()

        // With nothing ticked, the listener is not called, but the dialog is still dismissed
        // because dismiss runs after both branches.
        if (technologies.isEmpty()) {
            // at least one technology needs to be selected
            context?.apply {
                Toast.makeText(this, R.string.fav_messabe_error_no_tech_selected, Toast.LENGTH_SHORT).show()
            }
        } else {
            // If there is no parent fragment or it is not a SelectionListener, the selection is
            // dropped without notice.
            val parent = this.parentFragment as? SelectionListener
            parent?.onTechnologiesSelected(technologies)
        }

        dismiss()
    }

    companion object {
        private val ARGUMENT_KEY = "technologies"

        /**
         * The list is turned into a typed array so the Bundle stores it as Serializable, which
         * matches the getSerializable read.
         */
        fun newInstance(selected: List<Technology>): FilterTechnologyFragment = FilterTechnologyFragment().apply {
            arguments = bundleOf(
                ARGUMENT_KEY to selected.toTypedArray()
            )
        }
    }
}
