/*
 * Shows saved cells in a checkable list and, on send, navigates to a share confirmation route with
 * the chosen ids. The selection lives in the view model's selectedIds set: the adapter reads it to
 * draw each row's check state, and onItemChecked updates it when a row is toggled. Items arrive
 * through LiveData observed for the view's lifecycle, and the select-all menu action is delegated
 * to the view model. The view binding is held only between onCreateView and onDestroyView.
 */
package app.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toolbar.BaseToolbarFragment
import cell.SavedCell
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.netmonster.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.ShareConfirmArgs
import presentation.navigateToRoute
import ui.binding.ShareBinding

/**
 * Selection of saved cells to be shared
 */
class ShareFragment : BaseToolbarFragment(), CellListAdapter.Listener {

    val viewModel by viewModel<ShareViewModel>()

    /**
     * Check state is looked up in the view model rather than the adapter, so it outlives the
     * fragment's view. PREVENT_WHEN_EMPTY holds back scroll restoration until items, which arrive
     * asynchronously, are present.
     */
    private val adapter = CellListAdapter(this) { viewModel.selectedIds.contains(it) }.apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private var _binding: ShareBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    override fun onItemChecked(cell: SavedCell, checked: Boolean) {
        if (checked) {
            // Selection is keyed by cell id, so a SavedCell with a null id throws here.
            viewModel.selectedIds.add(cell.id!!)
        } else {
            viewModel.selectedIds.remove(cell.id!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the options menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBaseActivity()?.setSupportActionBar(binding.toolbar)
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Attach adapter & layout
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Bind data
        viewModel.items.observe(viewLifecycleOwner) { data ->
            binding.loadingView.visibility = View.GONE
            // The first emission hides the loading view, and a null value throws.
            adapter.submitModel(data!!, lifecycleScope)
        }

        binding.buttonSend.setOnClickListener {
            // An empty selection shows a snackbar instead of navigating.
            if (viewModel.selectedIds.isNotEmpty()) {
                Navigation.findNavController(requireActivity(), R.id.container)
                    .navigateToRoute(ShareConfirmArgs(viewModel.selectedIds))
            } else {
                Snackbar.make(binding.root, R.string.share_empty, Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_select_all -> {
                viewModel.selectAll()
                // Returning true marks the item as handled, while other ids return false so other
                // handlers can process them.
                true
            }
            else -> false
        }
    }

}
