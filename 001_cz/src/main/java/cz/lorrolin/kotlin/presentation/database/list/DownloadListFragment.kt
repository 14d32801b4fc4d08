/*
 * Shows download items in a RecyclerView that is driven by the state flow of DownloadListVM. Each
 * emitted DownloadListUiState replaces the adapter's list, sets the swipe-refresh spinner, and
 * shows or hides the empty-state text and arrow. The fragment is the adapter's listener, so row
 * callbacks come back here: they toggle selection, delete, open the detail screen, or start the
 * download service. The binding exists only between onCreateView and onDestroyView, and every view
 * access goes through requireBinding.
 */
package cz.lorrolin.kotlin.presentation.database.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EmptyRuleListBinding
import app.operator.DownloadListItem
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.kotlin.presentation.base.BaseToolbarFragment
import cz.lorrolin.kotlin.presentation.database.detail.DatabaseDetailPresenter
import cz.lorrolin.kotlin.presentation.database.util.DatabaseItemAnimator
import cz.lorrolin.kotlin.presentation.database.util.DividerItemDecoration
import cz.lorrolin.netmonster.R
import download.model.DownloadPackage
import org.koin.androidx.viewmodel.ext.android.viewModel

class DownloadListFragment : BaseToolbarFragment(), DatabaseListAdapter.Listener {

    private val viewModel by viewModel<DownloadListVM>()

    /**
     * View binding
     */
    private var binding: EmptyRuleListBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, because binding is null there.
     */
    private fun requireBinding() = binding!!

    /**
     * Adapter
     */
    private val adapter = DatabaseListAdapter(this)

    override val toolbarTitle: Int?
        get() = R.string.downloads

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = EmptyRuleListBinding.inflate(inflater)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().apply {
            super.onViewCreated(view, savedInstanceState)

            // Both activity calls use safe calls, so nothing happens when findBaseActivity returns
            // null.
            findBaseActivity()?.setSupportActionBar(toolbar)
            findBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Recycler view
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext()))
            recyclerView.itemAnimator = DatabaseItemAnimator()

            // Refresh layout
            refreshLayout.setColorSchemeResources(R.color.colorAccent)
            refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
            // Only a later state with isBusy false turns the spinner off again.
            refreshLayout.setOnRefreshListener { viewModel.refresh() }

            // click listeners
            actionAddRule.setOnClickListener {
                // The detail screen is opened without an id, to add a new item.
                findBaseActivity()?.commitFragment(DatabaseDetailPresenter())
            }

            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
            // requireBinding in the callback never sees a null binding.
            viewModel.state
                    .asLiveData()
                    .observe(viewLifecycleOwner) { state ->
                        adapter.submitList(state.rules)

                        // For example, loadingFromServer true keeps the spinner visible even when
                        // rules are already shown.
                        requireBinding().refreshLayout.isRefreshing = state.isBusy

                        requireBinding().emptyText.visibility = if (state.isEmptyState) View.VISIBLE else View.GONE
                        requireBinding().emptyTextArrow.visibility = if (state.isEmptyState) View.VISIBLE else View.GONE
                    }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field and outlives the view, so it is detached first to
        // release the old RecyclerView.
        requireBinding().recyclerView.adapter = null
        super.onDestroyView()
        // Cleared after super, so later access fails fast instead of touching a stale view.
        binding = null
    }

    override fun onAddClick(holder: DownloadListItem) {
        // Unlike the add button, this opens the detail screen for an existing item by its idValue.
        findBaseActivity()?.commitFragment(DatabaseDetailPresenter.newInstance(holder.idValue))
    }

    override fun onItemClick(holder: DownloadListItem) = viewModel.toggleSelection(holder)

    override fun onDeleteClick(holder: DownloadListItem) = viewModel.delete(holder.idValue)


    override fun onEditClick(holder: DownloadListItem) {
        // Items without a download link show the change_country snackbar and do not start the
        // service.
        if (holder.downloadLink == null) {
            Snackbar.make(requireBinding().coordinator, R.string.change_country, Snackbar.LENGTH_LONG).show()
        } else {
            // The package carries the item together with its region list.
            MakeMeSmarterService.startService(requireContext(), DownloadPackage(holder, holder.getRegionList()))
        }
    }
}
