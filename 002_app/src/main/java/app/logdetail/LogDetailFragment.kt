/*
 * Shows one stored cell as a full-screen dialog whose database id and table come from the fragment
 * arguments and parameterise a Koin view model. Each model the view model's state emits goes
 * through bindCell, which fills a two-column property grid, wires the edit and overflow menu
 * actions, hands a map marker to a child fragment and watches a geolocation download. Many of
 * these actions end by dismissing the dialog, and onShare is a callback from the adapter. Build
 * the fragment with newInstance, because the id and table getters read arguments that must already
 * exist.
 */
package app.logdetail

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.core.os.bundleOf
import com.google.android.material.color.MaterialColors
import com.google.android.material.elevation.ElevationOverlayProvider
import cz.lorrolin.kotlin.db.CellTable
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.view.ElasticDragDismissFrameLayout
import app.cursor.isNavigationAppAvailable
import app.cursor.navigationIntent
import app.cursor.setElevatedBackground
import app.content.ContentHolder
import app.content.LogDetailMapFragment
import cell.SavedCell
import ui.binding.DialogLogDetailBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import presentation.ShareConfirmArgs
import presentation.navigateToRoute

class LogDetailFragment : AppCompatDialogFragment(), PropertyAdapter.PropertyItemListener {

    /**
     * Non-null only between onCreateView and onDestroyView, and requiredBinding may only be used
     * within that window.
     */
    private var binding: DialogLogDetailBinding? = null
    private val requiredBinding: DialogLogDetailBinding
        get() = binding!!

    /**
     * Created on first access, at which point the parameter block reads the id and table from the
     * arguments.
     */
    private val viewModel: LogDetailViewModel by viewModel(parameters = {
        parametersOf(cellDbId, cellTable)
    })

    private val adapter: PropertyAdapter = PropertyAdapter(this)

    /**
     * Read from the arguments on every access, and requireArguments throws if no arguments were
     * set.
     */
    private val cellDbId: Long
        get() = requireArguments().getLong(ARG_CELL_DB_ID)
    private val cellTable: CellTable
        get() = requireArguments().getSerializable(ARG_CELL_TABLE) as CellTable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If nothing has been shown shortly after creation, show a single placeholder item
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                delay(500)
                // After 500 ms, and only if the fragment is still added and resumed and no state
                // has filled the list, a one-element list holding null becomes the placeholder
                // row.
                if (isAdded && isResumed && adapter.currentList.isEmpty()) {
                    adapter.submitList(listOf(null))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLogDetailBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog so the content fills the screen and draws behind the system
        // bars.
        return ExpandedBottomSheetDialog(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so nothing holds them after the view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Tint the navigation bar with the elevated dialog surface colour
        context?.let { ctx ->
            dialog?.window?.let { window ->
                val helper = ElevationOverlayProvider(ctx)
                // Composites the elevation overlay for the dialog elevation onto the surface
                // colour, so the navigation bar matches the raised surface. This runs on every
                // resume.
                val color = helper.compositeOverlay(
                    helper.themeSurfaceColor,
                    ctx.resources.getDimension(R.dimen.dialog_elevation_default)
                )
                window.navigationBarColor = color
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requiredBinding
        // The edit buttons are shown only for cells from the CAUGHT table.
        binding.edit.visibility = if (cellTable == CellTable.CAUGHT) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.editExpanded.visibility = if (cellTable == CellTable.CAUGHT) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.blankSpace.setOnClickListener {
            dismiss()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        // Disable crossfade animations when item changes are notified
        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With two spans, placeholder and header rows take both columns and other
                    // items take one. For example, a header followed by four properties lays out
                    // as one full row and then two rows of two.
                    return if (adapter.isPlaceholderAt(position) || adapter.isHeaderAt(position)) {
                        2
                    } else {
                        1
                    }
                }
            }
        }

        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        // Completing an elastic drag dismisses the dialog, and returning true reports that the
        // dismissal is allowed.
        binding.dragDismiss.addListener(object : ElasticDragDismissFrameLayout.DragListener() {
            override fun canDismiss(): Boolean {
                dismiss()
                return true
            }
        })
        // Every emission re-runs bindCell, so the list and the click listeners are replaced each
        // time.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            bindCell(binding, it)
        })

        // Tint the recycler and the map scrim with the highlight colour
        val recyclerColor = MaterialColors.getColor(
            requireContext(),
            R.attr.ntm_black_highlight,
            Color.TRANSPARENT
        )
        // The recycler and the map scrim share the highlight colour, which falls back to
        // transparent when the attribute is not defined.
        binding.recycler.setElevatedBackground(recyclerColor)
        binding.mapScrim.setElevatedBackground(recyclerColor)
    }

    private fun bindCell(
        binding: DialogLogDetailBinding,
        state: LogDetailViewModel.Model
    ) {
        adapter.submitList(state.nsaNrItems)

        // The listener captures this emission's state, so a later emission installs a fresh one.
        binding.edit.setOnClickListener { onEditClicked(state) }
        binding.menu.setOnClickListener {
            // The popup is rebuilt on every tap, so its entries always reflect the state captured
            // by this listener.
            val popup = PopupMenu(
                requireContext(),
                binding.menu,
                Gravity.END,
                0,
                R.style.PopupMenu
            )
            val menu = popup.menu
            menu.add(0, R.id.delete, 0, R.string.dialog_cell_delete)
            val cell = state.cell
            // Directions are offered only when the cell has a site position and a navigation app
            // is installed.
            if (cell != null && cell.cellSite != null && isNavigationAppAvailable()) {
                menu.add(0, R.id.navigate, 0, R.string.dialog_cell_directions)
            }
            popup.setOnMenuItemClickListener { item -> onMenuItemClicked(state, item) }
            popup.show()
        }

        // Marker
        state.marker?.let { marker ->
            getOrAddMapFragment().setHolder(marker)
        }

        // Geolocation download status observer
        state.geolocationResult?.observe { isGeolocationDownloadSuccessful ->
            onDownloadFinished(isGeolocationDownloadSuccessful)
        }
    }

    private fun onEditClicked(state: LogDetailViewModel.Model?) {
        // If the state, cell or id is null, no edit screen opens, but the dialog is still
        // dismissed.
        state?.cell?.id?.toLong()?.let { cid ->
            // Open edit screen
            val action = EditActivity.createIntent(requireContext(), cid)
            startActivity(action)
        }
        dismiss()
    }

    private fun onMenuItemClicked(state: LogDetailViewModel.Model, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigate -> {
                // Navigation starts only when a site is present, while the dialog is dismissed
                // either way.
                state.cell?.cellSite?.let { site ->
                    val intent = navigationIntent(site.latitude, site.longitude)
                    startActivity(intent)
                }
                dismiss()
            }
            R.id.delete -> {
                // Deletes by the database id from the arguments rather than by any id on the
                // state's cell.
                viewModel.delete(cellDbId)
                dismiss()
            }
        }
        // Reports every click as handled, including item ids that are not matched above.
        return true
    }

    /**
     * Called by the adapter and handled only while an activity is attached. It navigates the
     * activity's controller for R.id.container to the share confirmation, passing a list that is
     * empty when the cell has no id.
     */
    override fun onShare(cell: SavedCell) {
        activity?.also {
            val nav = Navigation.findNavController(it, R.id.container)
            nav.navigateToRoute(
                ShareConfirmArgs(
                    listOfNotNull(cell.id)
                )
            )
            dismiss()
        }
    }

    /**
     * A successful download closes the dialog, and a failed one leaves it open behind a short
     * toast.
     */
    private fun onDownloadFinished(isSuccessful: Boolean) {
        if (isSuccessful) {
            dismiss()
        } else {
            Toast.makeText(
                context,
                R.string.dialog_cell_download_error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getOrAddMapFragment(): ContentHolder {
        // Reuses a map fragment that is already present, so repeated state emissions do not stack
        // new fragments.
        val content = childFragmentManager.findFragmentById(R.id.map_fragment) as? ContentHolder
        return if (content == null) {
            val newContent = LogDetailMapFragment()
            // The commit is asynchronous, so the returned fragment may not be attached yet when
            // the caller hands it the marker.
            childFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.map_fragment, newContent)
            }
            newContent
        } else {
            content
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The class's simple name serves as the fragment tag.
        show(fragmentManager, LogDetailFragment::class.java.simpleName)
    }

    companion object {
        const val ARG_CELL_DB_ID = "cell_db_id"
        const val ARG_CELL_TABLE = "cell_table"

        /**
         * Packs the id and table into the arguments that the cellDbId and cellTable getters read.
         */
        fun newInstance(
            cellDatabaseId: Long,
            table: CellTable
        ): LogDetailFragment {
            return LogDetailFragment().apply {
                arguments = bundleOf(
                    ARG_CELL_DB_ID to cellDatabaseId,
                    ARG_CELL_TABLE to table
                )
            }
        }
    }

}
