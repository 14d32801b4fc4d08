/*
 * Shows the cell log as a Compose screen backed by a LogViewModel, and routes each user action
 * from LogScreen to a fragment handler. Sharing navigates to "share", filtering opens
 * LogFiltersScreen, erasing asks for confirmation first, editing starts EditActivity, and marking
 * caught opens LogDetailFragment. The dialogs go into the child fragment manager. The erase
 * confirmation comes back through onConfirmed, where request code 0 leads to deleteLog.
 */
package app.logscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.Navigation
import app.cell.ui.netMonsterTheme
import app.log.vm.LogViewModel
import app.logdetail.LogDetailFragment
import app.toolbar.BaseFragment
import cell.CellInfoBase
import cz.lorrolin.kotlin.db.CellTable
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.netmonster.R
import dialog.ConfirmDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.navigateTo

class LogFragment : BaseFragment(), ConfirmDialog.ConfirmCallback {

    /**
     * Resolved lazily through Koin, with the fragment as the owner by default.
     */
    val viewModel by viewModel<LogViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LogScreenContent()
            }
        }
    }

    @Composable
    private fun LogScreenContent() {
        netMonsterTheme {
            LogScreenBody()
        }
    }

    @Composable
    private fun LogScreenBody() {
        val context = LocalContext.current
        // The arguments are positional, so their order must match LogScreen's parameter order.
        LogScreen(
            viewModel,
            ::markCaught,
            openEditor(context),
            ::openFilterDialog,
            ::confirmErase,
            ::shareLog,
        )
    }

    private fun shareLog() {
        // Uses the activity's controller for R.id.container rather than this fragment's own nav
        // host lookup.
        Navigation
            .findNavController(
                requireActivity(),
                R.id.container
            )
            .navigateTo("share")
    }

    private fun confirmErase() {
        // The final 0 is the request code that onConfirmed matches to run the erase.
        ConfirmDialog
            .newInstance(
                getString(R.string.dialog_erase),
                getString(R.string.action_clean),
                true,
                null,
                0
            )
            .show(childFragmentManager, "ConfirmDialog")
    }

    private fun openFilterDialog() {
        LogFiltersScreen()
            .showInManager(childFragmentManager)
    }

    /**
     * Returns a lambda that captures the composition's context. A cell whose id is null throws a
     * NullPointerException at the !! operator.
     */
    private fun openEditor(context: Context) = { cell: CellInfoBase ->
        val id = cell.id!!
        context.startActivity(EditActivity.createIntent(context, id))
    }

    private fun markCaught(cell: CellInfoBase) {
        // As in openEditor, a null id throws here before any dialog is created.
        val id = cell.id!!
        LogDetailFragment
            .newInstance(id, CellTable.CAUGHT)
            .showDialog(childFragmentManager)
    }

    override fun onCancelled(requestCode: Int) {
        // Cancelling the erase leaves the log as it is.
    }

    /**
     * Only request code 0 (confirmErase) erases the log; every other code is ignored. The erase
     * dialog from confirmErase is shown in this fragment's child manager.
     */
    override fun onConfirmed(requestCode: Int) {
        when (requestCode) {
            0 -> viewModel.deleteLog()
            else -> Unit
        }
    }

}
