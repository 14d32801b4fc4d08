/*
 * Lists download sources and lets the user refresh, add, edit, delete and download them. The view
 * model's UI state flow is observed as LiveData bound to the view lifecycle. That state supplies
 * the rules to the DownloadListActions adapter and drives the refresh spinner and the empty-state
 * views. The fragment is also the adapter's listener. Row taps toggle selection in the view model,
 * add and edit navigate to the editor route, delete goes to the view model, and download starts
 * MakeMeSmarterService.
 */
package download.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import app.download2.DownloadListItem
import app.toolbar.BaseToolbarFragment
import download.DownloadPackage
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import presentation.DownloadEditArgs
import presentation.navigateToRoute
import presentation.setInsetPaddings
import ui.binding.FragmentDatabaseDownloadRulesBinding
import ui.divider.DividerItemDecoration
import animation.MonitorItemAnimator
import cz.lorrolin.netmonster.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Displays list to download new databases
 */
class DownloadListFragment : BaseToolbarFragment(), DownloadListActions.DownloadActionListener {

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because of the !!.
     */
    private val binding
        get() = _binding!!
    private var _binding: FragmentDatabaseDownloadRulesBinding? = null

    private val viewModel: DownloadListVM by viewModel()
    private val adapter = DownloadListActions(this)

    override val toolbarLayoutRes: Int
        get() = R.string.toolbar_database_download

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDatabaseDownloadRulesBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view. It is detached here so it no
        // longer refers to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBaseActivity may return null, in which case no toolbar is installed.
        getBaseActivity()?.setSupportActionBar(binding.toolbar)
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Recycler View
        binding.recyclerView.run {
            adapter = this@DownloadListFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext()))
            itemAnimator = MonitorItemAnimator()
        }

        // Pull To Refresh
        binding.refreshLayout.run {
            setColorSchemeResources(R.color.ntm_green)
            setProgressBackgroundColorSchemeResource(R.color.card_background)

            // Asks [viewModel] to refresh this list
            setOnRefreshListener { viewModel.refresh() }
        }

        // Action - opens editor to create a new download source
        binding.actionAddRule.setOnClickListener {
            activity?.apply {
                // DownloadEditArgs without an id opens the editor for a new source, while onOpen
                // passes the item's id to edit an existing one.
                Navigation.findNavController(this, R.id.container).navigateToRoute(DownloadEditArgs())
            }
        }

        // State
        viewModel.getUiState().asLiveData().observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.rules)

            binding.run {
                refreshLayout.isRefreshing = state.active
                // Setting isGone to the inverse of empty means the empty text and its arrow are
                // visible only when the state reports no rules.
                emptyText.isGone = !state.empty
                emptyTextArrow.isGone = !state.empty
            }
        }

        // Padding
        binding.recyclerView.setInsetPaddings(
            bottom = resources.getDimensionPixelSize(R.dimen.space_72)
        )
    }

    override fun onDetail(holder: DownloadListItem) {
        viewModel.toggleSelection(holder)
    }

    override fun onDownload(holder: DownloadListItem) {
        // Without a download URL nothing is started, and a long snackbar is shown instead.
        if (holder.downloadUrl == null) {
            Snackbar.make(binding.coordinator, R.string.database_refresh_internet, Snackbar.LENGTH_LONG).show()
            return
        }

        // The item and its regions are packed into a DownloadPackage and handed to the service
        // through startDownload.
        MakeMeSmarterService.startDownload(requireContext(), DownloadPackage(holder, holder.regions))
    }

    override fun onOpen(holder: DownloadListItem) {
        activity?.apply {
            Navigation.findNavController(this, R.id.container).navigateToRoute(DownloadEditArgs(holder.id))
        }
    }

    override fun onDelete(holder: DownloadListItem) {
        // Deletion goes only through the view model, and the list updates when the next UI state
        // arrives.
        viewModel.deleteEntry(holder.id)
    }
}
