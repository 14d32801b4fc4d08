/*
 * Shows the saved cell rows that match a search selection in a RecyclerView, choosing imported or
 * caught behaviour from the navigation route arguments. The table and selection are read from the
 * SearchResultArgs back stack entry and passed to the view model, and the table also picks the
 * cursor diff and row reader for LogAdapter. The view model's cells LiveData pushes cursors into
 * the adapter, and its loading state clears the sticky header cache. The binding is only valid
 * between onCreateView and onDestroyView.
 */
package app.list

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.toRoute
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.compare.DateHeaderAdapter
import app.compare.LogAdapter
import app.cursor.getDiffResultCaught
import app.cursor.getDiffResultImported
import app.header.StickyHeaderDecoration
import app.logdetail.LogDetailFragment
import app.toolbar.BaseToolbarFragment
import app.ui.settings.LogScrollListener

import cell.CellInfoBase
import cell.SavedCell
import cell.db.readCell
import cell.db.readSanitizedCell

import cz.lorrolin.kotlin.db.CellTable
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.netmonster.R

import ui.binding.FragmentSearchResultsBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import presentation.SearchResultArgs
import presentation.applyWindowInsetsPadding
import presentation.setInsetMargins
import presentation.setInsetPaddings

class SearchResultFragment : BaseToolbarFragment(), LogAdapter.Listener {

    /**
     * Created lazily on first access, so the fragment must be attached and the back stack must
     * hold a SearchResultArgs entry by then.
     */
    val viewModel: SearchResultViewModel by viewModel {
        parametersOf(resolveSelection(), resolveCellTable())
    }

    val adapter: LogAdapter by lazy {
        val diff = when (resolveCellTable()) {
            // The adapter's differ receives the new cursor first, and each branch passes the two
            // cursors to the diff helper as old, new.
            CellTable.IMPORTED -> { new: Cursor, old: Cursor -> getDiffResultImported(old, new) }
            CellTable.CAUGHT -> { new: Cursor, old: Cursor -> getDiffResultCaught(old, new) }
        }

        LogAdapter(
            listener = this,
            differ = diff,
            cursorToCell = getCellLoader()
        ).apply {
            // RecyclerView holds back restoring the saved scroll position until the adapter has
            // items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }
    private var headerDecoration: StickyHeaderDecoration? = null

    private var _binding: FragmentSearchResultsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: FragmentSearchResultsBinding
        get() = _binding!!

    override fun onCellSelected(cell: CellInfoBase) {
        // Fails if the cell has no id; the table is passed so the detail dialog reads the same
        // table as this list.
        LogDetailFragment
            .newInstance(cell.id!!, resolveCellTable())
            .showDialog(childFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentSearchResultsBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from holding the old
        // view tree.
        _binding = null
    }

    override fun onItemClick(cell: SavedCell) {
        viewModel.onItemClick(cell)
    }

    override fun onItemLongClick(cell: SavedCell) {
        viewModel.onItemLongClick(cell)
    }

    /**
     * A SavedCell opens the edit screen and counts as handled even when no context is attached and
     * nothing starts; any other cell returns false.
     */
    override fun canSelect(cell: CellInfoBase): Boolean {
        if (cell is SavedCell) {
            context?.let { context ->
                val intent = EditActivity.createIntent(context, cell.id!!)
                startActivity(intent)
            }
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click listeners below capture this binding instance rather than reading the property
        // again later.
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        getBaseActivity()?.setSupportActionBar(binding.toolbar)
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only caught results get sticky date headers; for imported results headerDecoration stays
        // null and no decoration is added.
        if (resolveCellTable() == CellTable.CAUGHT) {
            val headerAdapter = DateHeaderAdapter(adapter)

            headerDecoration = StickyHeaderDecoration(
                requireContext(),
                headerAdapter,
                resources.getDimensionPixelSize(R.dimen.log_divider_height),
                false
            )
        }

        binding.toTop.setOnClickListener {
            // While a fling or an earlier smooth scroll is still settling, the list jumps straight
            // to the top instead of starting another smooth scroll.
            if (binding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                binding.recyclerView.smoothScrollToPosition(0)
            } else {
                binding.recyclerView.scrollToPosition(0)
            }
        }

        // A long press always jumps to the top without animating.
        binding.toTop.setOnLongClickListener {
            binding.recyclerView.scrollToPosition(0)
            true
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SearchResultFragment.adapter
            if (headerDecoration != null) {
                addItemDecoration(headerDecoration!!)
            }
            addOnScrollListener(LogScrollListener(binding.toTop))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // A null state would throw; the first delivery hides the progress bar, and the empty
        // message shows only when the cursor has zero rows.
        viewModel.cells.observe(viewLifecycleOwner) { state ->
            adapter.submitModel(state!!, lifecycleScope)
            binding.progressBar.visibility = View.GONE
            binding.emptyLog.visibility = if (state.count == 0) View.VISIBLE else View.GONE
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            if (state) {
                // Only a true loading state clears the header cache; false is ignored.
                headerDecoration?.clearCache()
            }
        }

        binding.appBar.applyWindowInsetsPadding(1)
        binding.toTop.setInsetMargins(
            bottom = resources.getDimensionPixelSize(R.dimen.space_16),
            end = resources.getDimensionPixelSize(R.dimen.space_16)
        )
        binding.recyclerView.setInsetPaddings(bottom = resources.getDimensionPixelSize(R.dimen.space_48))
    }

    /**
     * Imported rows are read as they are stored, while caught rows go through the sanitizing
     * reader; the when covers both CellTable values.
     */
    private fun getCellLoader(): (Cursor) -> CellInfoBase {
        return when (resolveCellTable()) {
            CellTable.IMPORTED -> { cursor -> cursor.readCell() }
            CellTable.CAUGHT -> { cursor -> cursor.readSanitizedCell() }
        }
    }

    // Route arguments of the search destination on the activity's back stack
    private fun resolveCellTable(): CellTable {
        // Looks the route up again on every call, so it throws if the fragment is detached or no
        // SearchResultArgs entry is on the back stack.
        return Navigation.findNavController(requireActivity(), R.id.container)
            .getBackStackEntry<SearchResultArgs>()
            .toRoute<SearchResultArgs>()
            .table
    }

    /**
     * Reads the selection string from the same back stack entry; the view model receives it when
     * it is first created.
     */
    fun resolveSelection(): String {
        return Navigation.findNavController(requireActivity(), R.id.container)
            .getBackStackEntry<SearchResultArgs>()
            .toRoute<SearchResultArgs>()
            .selection
    }

}
