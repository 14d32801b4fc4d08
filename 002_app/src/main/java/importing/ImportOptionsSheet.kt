/*
 * Shows a bottom-sheet dialog with clear and rewrite checkboxes, each also toggled by tapping its
 * row. OK passes both states to the parent fragment through ImportOptionsListener and then
 * dismisses, while cancel only dismisses.
 */
package importing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.DialogDatabaseImportBinding
import app.theme.BaseBottomSheetDialog

class ImportOptionsSheet : BaseBottomSheetDialog() {

    private var binding: DialogDatabaseImportBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = DialogDatabaseImportBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ui = binding!!

        // Toggle checkbox on any of views
        ui.actionClear.setOnClickListener { toggleFirstCheckbox(ui) }
        ui.actionRewrite.setOnClickListener { toggleSecondCheckbox(ui) }

        // Call onImport from parent & dismiss self
        ui.ok.setOnClickListener { applySelection(ui) }
        ui.cancel.setOnClickListener { dismiss() }
    }

    private fun getBinding() = binding!!

    private fun toggleFirstCheckbox(ui: DialogDatabaseImportBinding) {
        ui.actionClearCheckbox.isChecked = !ui.actionClearCheckbox.isChecked
    }

    private fun toggleSecondCheckbox(ui: DialogDatabaseImportBinding) {
        ui.actionRewriteCheckbox.isChecked = !ui.actionRewriteCheckbox.isChecked
    }

    /**
     * Arguments go in rewrite-then-clear order to match the listener. If the parent does not
     * implement the listener, the choice is dropped, but the sheet still closes.
     */
    private fun applySelection(ui: DialogDatabaseImportBinding) {
        (parentFragment as? ImportOptionsListener)?.onImportOptions(
            ui.actionRewriteCheckbox.isChecked,
            ui.actionClearCheckbox.isChecked
        )
        dismiss()
    }

    /**
     * The sheet finds its implementer as parentFragment, so it must be shown with that fragment's
     * childFragmentManager.
     */
    interface ImportOptionsListener {
        fun onImportOptions(rewrite: Boolean, clear: Boolean)
    }

}
