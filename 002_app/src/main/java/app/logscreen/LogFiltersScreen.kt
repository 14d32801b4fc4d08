package app.logscreen

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cell.ui.netMonsterTheme
import app.log.vm.LogFiltersViewModel
import app.theme.BaseBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogFiltersScreen : BaseBottomSheetDialog() {

    private val viewModel by viewModel<LogFiltersViewModel>()

    @androidx.compose.runtime.Composable
    fun LogFiltersContent() {
        netMonsterTheme {
            FilterSection()
        }
    }

    @androidx.compose.runtime.Composable
    fun FilterSection() {
        // Collection pauses while the dialog's lifecycle is below STARTED, so filter updates are
        // not processed while it is hidden.
        val filterState by viewModel.filterFlow.collectAsStateWithLifecycle()
        logFiltersScreen(
            filters = filterState,
            onBackPressed = ::onBackPressed,
            onClearFiltersAndBack = ::onClearAndBack,
            onNetworksClick = viewModel::onOperatorsChanged,
            onTechnologyClick = viewModel::onTechnologyChanged,
            onOptionUpdated = viewModel::onFilterChanged
        )
    }

    private fun onBackPressed() {
        dismiss()
    }

    /**
     * Filters are saved before dismissing, while this screen's view model is still in scope.
     */
    private fun onClearAndBack() {
        viewModel.saveFilters()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        val composeView = ComposeView(requireContext())

        // The peek height is set to the full display height, so the sheet should open fully
        // expanded rather than partly collapsed.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels

        setPeekHeight(screenHeight)

        // The composition is disposed with the fragment's view lifecycle rather than on window
        // detach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { LogFiltersContent() }
        return composeView
    }
}
