/*
 * Shows the export screen, where three checked groups pick the filter, format and sort order and a
 * button starts the export. Each pick is pushed into ExportViewModel, and its LiveData is observed
 * to set the checked option, so the view model holds the selection and the view only mirrors it.
 * The progress LiveData disables the button and shows a spinner while loading. On completion it
 * offers a share action for the exported file.
 */
package cz.lorrolin.kotlin.presentation.database.exporting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.ExportBinding
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.kotlin.presentation.base.BaseToolbarFragment
import app.model.ExportRequest
import app.model.ExportResult
import org.koin.android.ext.android.inject
import app.resource.Resource

class ExportFragment : BaseToolbarFragment() {

    val vm: ExportViewModel by inject()
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws NullPointerException.
     */
    private val binding: ExportBinding
        get() = _binding!!
    private var _binding: ExportBinding? = null

    override val toolbarTitle: Int?
        get() = R.string.export

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ExportBinding.inflate(inflater)
        return binding.rootView
    }

    override fun onDestroyView() {
        // Dropped here so the fragment keeps no reference to a destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installs this screen's own toolbar as the action bar; if getAppCompatActivity returns
        // null, the safe calls skip both steps.
        getAppCompatActivity()?.setSupportActionBar(binding.toolbar)
        getAppCompatActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Initialize listeners
        binding.actionExport.setOnClickListener { vm.submit() }
        // Each listener maps the checked view id to an enum value. An unknown id, or null when
        // nothing is checked, maps to null, and the view model is left unchanged.
        binding.actionFormat.setOnCheckedChangedListener {
            when (it?.id) {
                R.id.export_opt_ntm -> ExportRequest.ExportFormat.NTM
                // The option with the csv id selects the CLF format.
                R.id.export_opt_csv -> ExportRequest.ExportFormat.CLF
                R.id.export_opt_json -> ExportRequest.ExportFormat.JSON
                else -> null
            }?.let { format -> vm.setFormat(format) }
        }
        binding.actionFilter.setOnCheckedChangedListener {
            val filter = when (it?.id) {
                R.id.export_opt_logged -> ExportRequest.ExportFilter.LOGGED
                R.id.export_opt_known -> ExportRequest.ExportFilter.KNOWN
                R.id.export_opt_conflicting -> ExportRequest.ExportFilter.CONFLICTED
                else -> null
            }
            filter?.let { vm.setFilter(it) }
        }
        binding.actionSort.setOnCheckedChangedListener {
            when (it?.id) {
                R.id.export_opt_cell_id -> ExportRequest.CellSortOrder.CELL_ID
                R.id.export_opt_timestamp -> ExportRequest.CellSortOrder.TIMESTAMP
                else -> null
            }?.let { order -> vm.setGrouping(order) }
        }

        // Listen for change in data
        vm.filter.observe(viewLifecycleOwner) {
            // Mirrors the stored choice back into the group; a null value passes null to
            // setChecked.
            binding.actionFilter.setChecked(
                when (it) {
                    ExportRequest.ExportFilter.LOGGED -> R.id.export_opt_logged
                    ExportRequest.ExportFilter.KNOWN -> R.id.export_opt_known
                    ExportRequest.ExportFilter.CONFLICTED -> R.id.export_opt_conflicting
                    null -> null
                }
            )
        }
        vm.format.observe(viewLifecycleOwner) {
            binding.actionFormat.setChecked(
                when (it) {
                    ExportRequest.ExportFormat.NTM -> R.id.export_opt_ntm
                    ExportRequest.ExportFormat.CLF -> R.id.export_opt_csv
                    ExportRequest.ExportFormat.JSON -> R.id.export_opt_json
                    null -> null
                }
            )
        }
        vm.grouping.observe(viewLifecycleOwner) {
            binding.actionSort.setChecked(
                when (it) {
                    ExportRequest.CellSortOrder.CELL_ID -> R.id.export_opt_cell_id
                    ExportRequest.CellSortOrder.TIMESTAMP -> R.id.export_opt_timestamp
                    null -> null
                }
            )
        }
        // Loading is derived from the Resource type. After onExportStarted the value is Loading,
        // so the button stops taking clicks and the spinner shows; any other value reverses both.
        vm.progress.observe(viewLifecycleOwner, Resource.ResourceObserver<ExportResult> { progress ->
            val loading = progress is Resource.Loading
            binding.actionExport.isClickable = !loading
            binding.progress.isVisible = loading

            if (progress is Resource.Done) {
                // The summary text is filled with the exported cell count and lasts 5000 ms; show
                // is called only inside the shareUri branch.
                Snackbar.make(binding.rootView, getString(R.string.dialog_export_summary, progress.value.exportedCells), 5000)
                        .apply {
                            if (progress.value.shareUri != null) {
                                // Share the exported file
                                setAction(R.string.dialog_export_summary_share) {
                                    // Sends the exported file as a stream with a text MIME
                                    // wildcard, through a chooser titled with the export label.
                                    val intent = Intent(Intent.ACTION_SEND)
                                    intent.setDataAndType(progress.value.shareUri, "text/*")
                                    intent.putExtra(Intent.EXTRA_STREAM, progress.value.shareUri)
                                    startActivity(Intent.createChooser(intent, getString(R.string.export)))
                                }
                                show()
                            }
                        }
            }
        })
    }

}
