/*
 * Shows one saved cell record as a full-screen dialog with a map area and a two-column list of
 * results. The cell's database id and table are stored in the arguments bundle by newInstance,
 * read back on demand, and passed as parameters to the view model. After the view is created,
 * uiState is observed: each emission refreshes the list, rebinds the edit and menu handlers to the
 * latest data, sends any map selection to the map child and handles a geolocation result. The
 * binding exists only between onCreateView and onDestroyView.
 */
package cz.lorrolin.kotlin.presentation.log

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.color.MaterialColors
import cz.lorrolin.kotlin.db.CellTable
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.kotlin.presentation.log.map.LogDetailMapFragment
import cz.lorrolin.kotlin.presentation.log.map.MapSelectionHolder
import cz.lorrolin.kotlin.presentation.share.ShareActivity
import cz.lorrolin.kotlin.util.isNavigationAvailable
import cz.lorrolin.kotlin.util.navigationIntent
import cz.lorrolin.kotlin.util.setBackgroundColorWithElevation
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.view.ElasticDragDismissFrameLayout
import databinding.MapScreenBinding
import elevation.ElevationColorProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LogDetailFragment : AppCompatDialogFragment(), LogListAdapter.ItemClickListener {

    private var _binding: MapScreenBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    /**
     * Read from the arguments on every access, so the fragment must be created through newInstance
     * or requireArguments throws.
     */
    private val cellTable
        get() = requireArguments().getSerializable(ARG_CELL_TABLE) as CellTable

    private val cellDbId
        get() = requireArguments().getLong(ARG_CELL_DB_ID)

    /**
     * Built lazily on first access with the id and table as injection parameters, so the arguments
     * must already be set by then.
     */
    private val viewModel: LogDetailViewModel by viewModel {
        parametersOf(cellDbId, cellTable)
    }

    /**
     * Evaluated on every access: it returns the fragment found under R.id.map when that fragment
     * implements MapSelectionHolder; otherwise it creates a LogDetailMapFragment, passes it with
     * R.id.map through the call chain below, and returns it.
     */
    private val mapFragment: MapSelectionHolder
        get() = D0().r0(R.id.map) as? MapSelectionHolder
            ?: LogDetailMapFragment().also { map ->
                D0().u()
                    .Q(true)
                    .C(R.id.map, map)
                    .q()
            }

    /**
     * Held by the fragment rather than the view, with the fragment as its click listener.
     */
    private val adapter = LogListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation, not on restore. The check after the delay skips the
        // placeholder if the fragment is gone or hidden, or if real data from uiState has already
        // filled the list.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                delay(500)

                // Create empty views in list
                if (isAdded && isVisible && adapter.currentList.isEmpty()) {
                    // A single null entry is the placeholder item.
                    adapter.submitList(listOf(null))
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = MapScreenBinding.inflate(inflater, container, false).let {
        _binding = it
        it.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FullscreenDialog(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // When both calls return non-null, the navigation bar gets the colour
        // ElevationColorProvider gives for an elevation equal to the sheet_corners dimension.
        E0()?.let { ctx ->
            T3()?.window?.apply {
                navigationBarColor = ElevationColorProvider(ctx).colorForElevation(
                    ctx.resources.getDimension(R.dimen.sheet_corners)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        // Edit controls appear only for records from the CAUGHT table.
        edit.isVisible = cellTable == CellTable.CAUGHT
        editExpanded.isVisible = cellTable == CellTable.CAUGHT
        blankSpace.setOnClickListener { dismiss() }
        close.setOnClickListener { dismiss() }

        // Disable change animations of list items
        (recycler.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        // Header and footer rows take both columns. Every other item takes one, so two results sit
        // side by side.
        recycler.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (
                    adapter.isHeaderPosition(position)
                    || adapter.isFooterPosition(position)
                ) 2 else 1
            }
        }
        recycler.adapter = adapter

        dragDismiss.addListener(object : ElasticDragDismissFrameLayout.DragListener {
            override fun onDrag(
                elasticOffset: Float,
                elasticOffsetPixels: Float,
                rawOffset: Float,
                rawOffsetPixels: Float
            ) {
                // No need to listen for dragging
            }

            // Any drag that reaches the dismiss point closes the dialog at once, and returning
            // true confirms the dismissal.
            override fun canDismiss(): Boolean {
                dismiss()
                return true
            }
        })

        // Tied to the view lifecycle. Handlers are reassigned on every emission so they use the
        // newest data.
        viewModel.uiState.observe(viewLifecycleOwner) { data ->
            // Setup recycler items
            adapter.submitList(data.nsaNrResults)

            // Setup edit
            edit.setOnClickListener {
                startActivity(EditActivity.newIntent(requireContext(), data.cell!!.id!!))
                dismiss()
            }
            menu.setOnClickListener {
                val popup = PopupMenu(requireContext(), menu, Gravity.END, 0, R.style.PopupMenu)
                val items = popup.menu
                items.add(0, R.id.delete, 0, R.string.delete)
                val cell = data.cell
                // Delete is always offered. Navigate is added only when the cell exists, has a
                // location and navigation is available.
                if (cell != null && cell.hasLocation && isNavigationAvailable()) {
                    items.add(0, R.id.navigate, 0, R.string.navigate)
                }
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.delete -> {
                            // Deletes by the id from the arguments, not by data.cell.
                            viewModel.delete(cellDbId)
                            dismiss()
                        }
                        R.id.navigate -> {
                            data.cell?.location?.let { location ->
                                startActivity(navigationIntent(location.latitude, location.longitude))
                            }
                            dismiss()
                        }
                    }
                    // Returns true for any item, marking every click as handled.
                    true
                }
                popup.show()
            }

            // Setup map
            data.selection?.let { selection ->
                mapFragment.setSelection(selection)
            }

            // Setup geolocation
            data.geolocation?.consume { hasBeenSet ->
                if (hasBeenSet) {
                    // A true result closes the dialog. A false result keeps it open and shows a
                    // short error toast.
                    dismiss()
                } else {
                    Toast.makeText(E0(), R.string.data_err_single, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Setup background
        val bg = MaterialColors.getColor(requireContext(), R.attr.backgroundCards, 0)
        // The recycler and the map scrim share the card colour. The colour falls back to 0 when
        // the attribute is not resolved.
        recycler.setBackgroundColorWithElevation(bg)
        mapScrim.setBackgroundColorWithElevation(bg)
    }


    /**
     * Starting [ShareActivity] to share certain cell
     */
    override fun onItemClick(cell: SavedCell) {
        // Runs only when the call returns non-null. The share screen then opens for that cell and
        // the dialog closes.
        E0()?.let { ctx ->
            startActivity(ShareActivity.createIntent(ctx, cell.id!!))
            dismiss()
        }
    }

    fun show(manager: FragmentManager) {
        // Uses the class's simple name as the fragment tag.
        super.show(manager, LogDetailFragment::class.java.simpleName)
    }

    companion object {

        /**
         * These keys connect newInstance with the cellTable and cellDbId getters.
         */
        private const val ARG_CELL_TABLE = "cell_table"
        private const val ARG_CELL_DB_ID = "cell_db_id"

        /**
         * Creates new fragment instance
         */
        fun newInstance(cellDbId: Long, table: CellTable) = LogDetailFragment().apply {
            // The table is stored as a Serializable, and the cellTable getter casts it back.
            arguments = bundleOf(
                ARG_CELL_DB_ID to cellDbId,
                ARG_CELL_TABLE to table
            )
        }

    }


}
