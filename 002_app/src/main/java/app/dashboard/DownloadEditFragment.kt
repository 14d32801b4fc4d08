/*
 * Shows one download rule as a list of selectable options, with one action button that either
 * advances to the next step or saves. Each adapter callback is passed on to DownloadEditViewModel.
 * The fragment only draws what the view model's LiveData holds: the option list, the busy and
 * error flags, the button mode and the saved rule. A rule id taken from the navigation route goes
 * to the view model in onCreate, before any view exists. Once a rule is saved, a download may be
 * started for it and the screen pops itself off the back stack.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.navigation.toRoute
import androidx.recyclerview.widget.LinearLayoutManager
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter
import app.download2.DisplayableItem
import app.download2.SelectionOption
import app.toolbar.BaseToolbarFragment
import cell.lookup.RefreshRule
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.netmonster.R
import download.DownloadPackage
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.DownloadEditArgs
import presentation.setInsetPaddings
import ui.binding.DownloadSetupBinding
import ui.divider.SectionDividerItemDecoration

class DownloadEditFragment : BaseToolbarFragment(), DownloadEditAdapter.Listener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The observers below use
     * binding!!, which works because they fire only while the view lifecycle is active.
     */
    private var binding: DownloadSetupBinding? = null
    private val viewModel: DownloadEditViewModel by viewModel()
    private val adapter = DownloadEditAdapter(this)

    /**
     * When the route carries no id, setRuleId is never called and the view model keeps its
     * starting state.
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
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root itself.
        binding = DownloadSetupBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val toolbarLayoutRes: Int
        get() = R.string.toolbar_database_download_new

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            super.onViewCreated(view, savedInstanceState)

            getBaseActivity()?.setSupportActionBar(binding!!.toolbar)
            getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(SectionDividerItemDecoration(requireContext()))

            // All four observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and binding is set to null.
            viewModel.items.observe(viewLifecycleOwner, ::observeCells)
            viewModel.uiState.observe(viewLifecycleOwner, ::observeLoading)
            viewModel.savedRule.observe(viewLifecycleOwner, ::observeSavedRule)
            viewModel.saveMode.observe(viewLifecycleOwner, { mode: ButtonPurposes? ->
                observeButtonState(mode)
            })

            recyclerView.setInsetPaddings(
                bottom = requireContext().resources.getDimensionPixelSize(R.dimen.space_72)
            )
        }
    }

    override fun onHeaderClick() {
        viewModel.onAction()
    }

    override fun onSelectionChanged(enabled: Boolean) {
        viewModel.setEnabled(enabled)
    }

    override fun onMultipleItemChecked(
        t: SelectionOption.MultiSelection<*>,
        it: DisplayableItem,
        enabled: Boolean
    ) {
        viewModel.onItemChanged(t, it, enabled)
    }

    override fun onItemClick(i: Int) {
        viewModel.onPageSelected(i)
    }

    override fun onSingleItemChecked(t: SelectionOption.SingleSelection<*>, it: DisplayableItem) {
        viewModel.onItemClicked(t, it)
    }

    /**
     * One button serves both steps. Each mode swaps in its own click handler, label and icon, so a
     * tap in NEXT mode calls onNext and a tap in SAVE mode calls onSave. A null mode hides the
     * button.
     */
    fun observeButtonState(mode: ButtonPurposes?) {
        with(binding!!) {
            when (mode) {
                ButtonPurposes.NEXT -> {
                    actionAddRule.setOnClickListener(::handleNextClick)
                    actionAddRule.text = getString(R.string.database_new_next)
                    actionAddRule.setIconResource(R.drawable.download_add_next)

                    actionAddRule.show()
                }

                ButtonPurposes.SAVE -> {
                    actionAddRule.setOnClickListener(::handleSaveClick)
                    actionAddRule.text = getString(R.string.database_new_done)
                    actionAddRule.setIconResource(R.drawable.download_add_done)

                    actionAddRule.show()
                }

                else -> {
                    actionAddRule.hide()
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
        // A lastUpdated of epoch zero marks a rule that has never been downloaded, so a download
        // of the rule with its regions is started. Either way, the screen is then closed.
        if (rule.lastUpdated.time == 0L) {
            MakeMeSmarterService.startDownload(requireContext(), DownloadPackage(rule, rule.regions))
        }

        Navigation.findNavController(requireActivity(), R.id.container)
            .popBackStack()
    }

    /**
     * The error flag alone sets whether the included error layout shows, apart from the progress
     * bar.
     */
    fun observeLoading(state: DownloadEditUiState) {
        with(binding!!) {
            progressBar.isVisible = state.isBusy

            error.root.isVisible = state.error
        }
    }

    private fun observeCells(cells: List<SelectionOption<*>>) {
        adapter.submitList(cells)
    }
}
