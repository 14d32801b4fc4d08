/*
 * Runs the database export screen. Three radio groups pick the filter, format and sort order, and
 * a button starts the export. Each choice goes into ExportViewModel through its set methods. It
 * comes back through the view model's LiveData, which the observers turn into checked radio ids,
 * so the view model keeps the selection when the view is recreated. Export progress arrives as
 * UiState: while it is loading the button cannot be clicked and a progress bar shows, and on Done
 * a Snackbar reports the cell count and offers a share action. The binding exists only between
 * onCreateView and onDestroyView.
 */
package export

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.state.UiState
import app.toolbar.BaseToolbarFragment
import ui.binding.DatabaseExportBinding
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton
import cz.lorrolin.netmonster.R
import export.model.ExportRequest.FilterType
import export.model.ExportRequest.FormatType
import export.model.ExportRequest.SortType
import export.model.ExportResult
import org.koin.android.ext.android.inject

class ExportFragment : BaseToolbarFragment() {

    override val toolbarLayoutRes: Int?
        get() = R.string.toolbar_database_export

    private val viewModel: ExportViewModel by inject()

    private var _binding: DatabaseExportBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent and not attached, so the root takes no layout params from
        // container; the fragment framework attaches the returned view.
        _binding = DatabaseExportBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view tree, since the fragment
        // instance can outlive its view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseActivity()?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(true)
        }

        binding.actionExport.setOnClickListener {
            runExport(it)
        }

        binding.actionFormat.onCheckedChangedListener = { options ->
            applyFormat(options)
        }

        binding.actionFilter.onCheckedChangedListener = { options ->
            applyFilter(options)
        }

        binding.actionSort.onCheckedChangedListener = { options ->
            applySort(options)
        }

        // Bound to viewLifecycleOwner so the observers stop with the view and are added again
        // after recreation, where they receive the current values and re-check the matching radio
        // buttons.
        viewModel.filter.observe(viewLifecycleOwner, this@ExportFragment::showFilterState)
        viewModel.format.observe(viewLifecycleOwner, this@ExportFragment::showFormatState)
        viewModel.sort.observe(viewLifecycleOwner, this@ExportFragment::showSortState)
        viewModel.progress.observe(viewLifecycleOwner, UiState.StateObserver { progress ->
            showProgress(progress)
        })
    }

    private fun applyFilter(checked: ExtendedRadioButton?) {
        // A null button or an id not in this group maps to null, and the view model is left
        // unchanged.
        val selectedFilter = when (checked?.id) {
            R.id.optionFilterAll -> FilterType.LOGGED
            R.id.optionFilterKnown -> FilterType.KNOWN
            R.id.optionFilterConflicted -> FilterType.CONFLICTED
            else -> null
        }

        if (selectedFilter != null) {
            viewModel.setFilter(selectedFilter)
        }
    }

    private fun applyFormat(checked: ExtendedRadioButton?) {
        val selectedFormat = when (checked?.id) {
            R.id.optionFormatNtm -> FormatType.NTM
            R.id.optionFormatClf -> FormatType.CLF
            R.id.optionFormatJson -> FormatType.JSON
            else -> null
        }

        if (selectedFormat != null) {
            viewModel.setFormat(selectedFormat)
        }
    }

    private fun applySort(sortType: ExtendedRadioButton?) {
        val selectedFormat = when (sortType?.id) {
            R.id.optionSortTimestamp -> SortType.TIMESTAMP
            R.id.optionSortCellId -> SortType.CELL_ID
            else -> null
        }

        if (selectedFormat != null) {
            viewModel.setSort(selectedFormat)
        }
    }

    /**
     * The clicked view is not used; the view model builds the request from its current filter,
     * format and sort.
     */
    private fun runExport(view: View) {
        viewModel.export()
    }

    private fun showFilterState(filter: FilterType?) {
        // A null filter passes a null id to setCheckedId; each enum value maps to exactly one
        // option id, the reverse of applyFilter.
        binding.actionFilter.setCheckedId(when (filter) {
            FilterType.LOGGED -> R.id.optionFilterAll
            FilterType.KNOWN -> R.id.optionFilterKnown
            FilterType.CONFLICTED -> R.id.optionFilterConflicted
            null -> null
        })
    }

    private fun showFormatState(format: FormatType?) {
        binding.actionFormat.setCheckedId(when (format) {
            FormatType.NTM -> R.id.optionFormatNtm
            FormatType.CLF -> R.id.optionFormatClf
            FormatType.JSON -> R.id.optionFormatJson
            null -> null
        })
    }

    private fun showSortState(sort: SortType?) {
        binding.actionSort.setCheckedId(when (sort) {
            SortType.TIMESTAMP -> R.id.optionSortTimestamp
            SortType.CELL_ID -> R.id.optionSortCellId
            null -> null
        })
    }

    private fun showProgress(progress: UiState<ExportResult>) {
        // Only Loading counts as busy; any other state makes the button clickable again and hides
        // the progress bar.
        val loading = progress is UiState.Loading

        binding.actionExport.isClickable = !loading
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE

        if (progress is UiState.Done) {
            // The message is filled with the exported cell count, and 5000 is a custom duration in
            // milliseconds.
            Snackbar.make(
                binding.root,
                getString(R.string.export_success, progress.body.exportedCells),
                5000
            ).apply {
                // Share action is offered only when the export produced a shareable file
                progress.body.shareUri?.let { shareUri ->
                    setAction(R.string.share_title) {
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            setDataAndType(progress.body.shareUri, "text/*")
                            putExtra(Intent.EXTRA_STREAM, progress.body.shareUri)
                        }
                        startActivity(Intent.createChooser(intent, getString(R.string.toolbar_database_export)), null)
                    }
                    show()
                }
            }
        }
    }
}
