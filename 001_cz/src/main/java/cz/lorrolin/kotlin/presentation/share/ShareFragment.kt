/*
 * Shows a list of saved cells that can be ticked for sharing, then opens the send screen with the
 * ticked ids. The selected ids live in the view model's ids collection. The adapter's lambda reads
 * that collection to draw each checkbox, and onCellChecked writes to it, so the selection is kept
 * when the view is rebuilt. The view binding exists only between onCreateView and onDestroyView.
 * Rows arrive through the caughtCell observation, and the reload menu item asks the view model to
 * refresh them.
 */
package cz.lorrolin.kotlin.presentation.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.presentation.base.BaseToolbarFragment
import app.binding.ListWithSendButtonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareFragment : BaseToolbarFragment(), ShareCellAdapter.OnCellCheckedListener {

    /**
     * Resolved through Koin. It is a ViewModel, so its ids and caughtCell survive configuration
     * changes while this fragment's views do not.
     */
    private val vm by viewModel<ShareVM>()

    // A cell is shown as checked when its id is among the selected ones
    private val adapter = ShareCellAdapter(this) {
        it in vm.ids
    }.apply {
        // The RecyclerView waits to restore its saved scroll position until the adapter has items,
        // so the position survives the asynchronous submitModel below.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private var _binding: ListWithSendButtonBinding? = null
    /**
     * Valid only while the view exists. Reading it before onCreateView or after onDestroyView
     * throws.
     */
    private val binding: ListWithSendButtonBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the reload item does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cell_detail_activity_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ListWithSendButtonBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.reload) {
            vm.refresh()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Ticking adds the cell's id and unticking removes it. A cell whose id is null throws here.
     */
    override fun onCellChecked(cell: SavedCell, checked: Boolean) {
        if (checked) {
            vm.ids.add(cell.id!!)
        } else if (!checked) {
            vm.ids.remove(cell.id!!)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        toolbarActivity?.setSupportActionBar(toolbar)
        toolbarActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The observer is tied to the view lifecycle, so it is removed in onDestroyView. A null
        // value throws at the !! below.
        vm.caughtCell.observe(viewLifecycleOwner) {
            loadingView.isVisible = false
            adapter.submitModel(it!!, lifecycleScope)
        }

        buttonSend.setOnClickListener {
            if (vm.ids.isNotEmpty()) {
                // The ids are spread as varargs. For example, ids {3, 7} become newInstance(3, 7).
                toolbarActivity?.showFragment(ShareSendFragment.newInstance(*vm.ids.toLongArray()), true)
            } else {
                // With nothing selected, no navigation happens and only a long snackbar is shown.
                Snackbar.make(root, 2131952287, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
