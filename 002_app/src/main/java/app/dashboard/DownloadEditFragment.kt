package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.navigation.toRoute
import androidx.recyclerview.widget.LinearLayoutManager
import app.download2.DisplayableItem
import app.download2.SelectionOption
import app.livedata.Observers
import app.toolbar.BaseToolbarFragment
import cell.lookup.NsaNrCell
import cell.lookup.RefreshRule
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.netmonster.R
import download.DownloadPackage
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.DownloadEditArgs
import presentation.applyWindowInsetsPadding
import ui.binding.FragmentDownloadEditBinding
import ui.divider.SectionDividerItemDecoration

class DownloadEditFragment : BaseToolbarFragment(), CellAdapter.Listener {

    private var binding: FragmentDownloadEditBinding? = null
    private val viewModel: DownloadEditViewModel by viewModel()
    private val adapter = CellAdapter(this)

    /**
     * When the route carries no id, setRuleId is not called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rule id travels in the route of this destination's back stack entry
        Navigation.findNavController(requireActivity(), R.id.container)
            .getBackStackEntry<DownloadEditArgs>()
            .toRoute<DownloadEditArgs>()
            .id?.also { id ->
                viewModel.setRuleId(id)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent and not attached; the fragment framework attaches
        // the returned root.
        binding = FragmentDownloadEditBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared here, so any binding!! after the view is destroyed would throw.
        binding = null
    }

    override fun getToolbarLayoutRes(): Int? {
        return R.string.toolbar_database_download_new
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            super.onViewCreated(view, savedInstanceState)

            compatActivity()?.I0(binding!!.toolbar)
            compatActivity()?.z0()?.X(true)

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(SectionDividerItemDecoration(requireContext()))

            // These observers are bound to viewLifecycleOwner, so they stop before the binding
            // becomes null.
            viewModel.items.observe(viewLifecycleOwner, ::observeCells)
            viewModel.uiState.observe(viewLifecycleOwner, ::observeLoading)
            viewModel.savedRule.observe(viewLifecycleOwner, ::observeSavedRule)
            viewModel.saveMode.observe(viewLifecycleOwner, Observers.ValueObserver { mode: DownloadEditViewModel.SaveMode? ->
                observeButtonState(mode)
            })

            // The fabBottom value of space_72 is applied as extra bottom padding on top of the
            // window insets.
            recyclerView.applyWindowInsetsPadding(
                fabBottom = requireContext().resources.getDimensionPixelSize(R.dimen.space_72)
            )
        }
    }

    override fun onActionClicked() {
        viewModel.onAction()
    }

    override fun onEnabledChanged(enabled: Boolean) {
        viewModel.setEnabled(enabled)
    }

    override fun onItemChanged(
        t: SelectionOption.MultiSelection<*>,
        it: DisplayableItem,
        enabled: Boolean
    ) {
        viewModel.onItemChanged(t, it, enabled)
    }

    override fun onPageSelected(i: Int) {
        viewModel.onPageSelected(i)
    }

    override fun onItemClicked(t: SelectionOption.SingleSelection<*>, it: DisplayableItem) {
        viewModel.onItemClicked(t, it)
    }

    private fun observeButtonState(mode: DownloadEditViewModel.SaveMode?) {
        with(binding!!) {
            // Each mode replaces the click listener, text and icon, so only one click handler is
            // active. A null mode takes the last branch.
            when (mode) {
                DownloadEditViewModel.SaveMode.NEXT -> {
                    actionAddRule.setOnClickListener(::handleNextClick)
                    actionAddRule.text = getString(R.string.database_new_next)
                    actionAddRule.setIconResource(R.drawable.download_add_next)

                    actionAddRule.y0()
                }

                DownloadEditViewModel.SaveMode.SAVE -> {
                    actionAddRule.setOnClickListener(::handleSaveClick)
                    actionAddRule.text = getString(R.string.database_new_done)
                    actionAddRule.setIconResource(R.drawable.download_add_done)

                    actionAddRule.y0()
                }

                else -> {
                    actionAddRule.l0()
                }
            }
        }
    }

    private fun handleNextClick(view: View) {
        viewModel.onNext()
    }

    private fun handleSaveClick(view: View) {
        viewModel.onSave()
    }


    private fun observeSavedRule(rule: RefreshRule) {
        // The service starts only for a rule whose lastUpdated is at epoch zero. The nav
        // controller call below runs for every saved rule.
        if (rule.lastUpdated.time == 0L) {
            MakeMeSmarterService.onStart(requireContext(), DownloadPackage(rule, rule.regions))
        }

        Navigation.findNavController(requireActivity(), R.id.container)
            .L0()
    }

    private fun observeLoading(state: DownloadEditUiState) {
        with(binding!!) {
            if (state.isBusy) {
                progressBar.h()
            } else {
                progressBar.e()
            }

            // Error visibility follows state.error alone, whether or not the state is busy.
            error.root.isVisible = state.error
        }
    }

    private fun observeCells(cells: List<NsaNrCell>) {
        adapter.submitList(cells)
    }
}
