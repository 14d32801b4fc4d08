/*
 * Shows a bottom-sheet dialog with one checkbox per technology, pre-checked from the array that
 * newInstance stores in the arguments. On OK it gathers the checked boxes into a list in the fixed
 * order GSM, UMTS, LTE, NR, TDSCDMA, CDMA. It passes that list to the parent fragment or the
 * target fragment, whichever first implements TechnologySelectionListener, or shows a toast if
 * nothing is checked. The binding is assigned in onCreateView and read through nnBinding, so
 * onViewCreated depends on onCreateView having run first.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import app.cursor.setupBottomDialog
import app.theme.BaseBottomSheetDialog
import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import ui.binding.DialogFilterTechnologyBinding

/**
 * Upozorni posluchače na změnu technologie
 */
class FilterTechnologyFragment : BaseBottomSheetDialog() {

    private var binding: DialogFilterTechnologyBinding? = null

    /**
     * Throws a NullPointerException whenever binding is null, which includes any access before
     * onCreateView assigns it.
     */
    private val nnBinding: DialogFilterTechnologyBinding
        get() = binding!!

    /**
     * Re-reads the arguments on every access; requireArguments throws if the fragment was created
     * without the bundle that newInstance builds.
     */
    private val selectedTechnologies: Array<Technology>
        get() = requireArguments().getSerializable(ARG_TECHNOLOGIES) as Array<Technology>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = DialogFilterTechnologyBinding.inflate(inflater, container, false)
        return nnBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupBottomDialog(requireContext(), nnBinding.buttons, nnBinding.innerContainer)
        // UNKNOWN has no checkbox and is ignored, and a duplicated technology just checks the same
        // box again.
        selectedTechnologies.forEach { tech ->
            when (tech) {
                Technology.GSM -> nnBinding.technology2g.checked = true
                Technology.UMTS -> nnBinding.technology3g.checked = true
                Technology.LTE -> nnBinding.technology4g.checked = true
                Technology.NR -> nnBinding.technology5g.checked = true
                Technology.TDSCDMA -> nnBinding.technologyTdscdma.checked = true
                Technology.CDMA -> nnBinding.technologyCdma.checked = true
                Technology.UNKNOWN -> Unit
            }
        }

        nnBinding.ok.setOnClickListener {
            // For example, with only 3G and 5G checked the array is [null, UMTS, null, NR, null,
            // null], and filterNotNull turns it into [UMTS, NR].
            val newTechnologies = arrayOf(
                returnIfChecked(nnBinding.technology2g, Technology.GSM),
                returnIfChecked(nnBinding.technology3g, Technology.UMTS),
                returnIfChecked(nnBinding.technology4g, Technology.LTE),
                returnIfChecked(nnBinding.technology5g, Technology.NR),
                returnIfChecked(nnBinding.technologyTdscdma, Technology.TDSCDMA),
                returnIfChecked(nnBinding.technologyCdma, Technology.CDMA)
            ).filterNotNull()

            // An empty selection never reaches the listener; the dialog is still dismissed below,
            // so the previous filter stays as it was.
            if (newTechnologies.isEmpty()) {
                context?.let { Toast.makeText(it, R.string.filter_tech_error, Toast.LENGTH_SHORT).show() }
            } else {
                // The parent fragment takes precedence over the target fragment; if neither
                // implements the interface, the selection is dropped without notice.
                val listener = parentFragment as? TechnologySelectionListener
                    ?: targetFragment as? TechnologySelectionListener
                listener?.onTechnologiesSelected(newTechnologies)
            }
            dismiss()
        }

        nnBinding.cancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Generic so the same helper works for any value tied to a checkbox; returns null for an
     * unchecked box so that filterNotNull can remove it.
     */
    private fun <T> returnIfChecked(checkBox: ExtendedCheckBox, tech: T): T? {
        return if (checkBox.checked) tech else null
    }

    interface TechnologySelectionListener {
        fun onTechnologiesSelected(technologies: List<Technology>)
    }

    companion object {

        /**
         * Key shared by newInstance, which writes the array, and selectedTechnologies, which reads
         * it back.
         */
        const val ARG_TECHNOLOGIES = "technologies"

        /**
         * Create a [FilterTechnologyFragment] with initialized state
         */
        fun newInstance(selected: List<Technology>): FilterTechnologyFragment {
            return FilterTechnologyFragment().apply {
                // bundleOf stores an array of Serializable elements with putSerializable, which is
                // why selectedTechnologies reads it back with getSerializable and casts it to
                // Array<Technology>.
                arguments = bundleOf(ARG_TECHNOLOGIES to selected.toTypedArray())
            }
        }
    }
}
