/*
 * Runs a multi-step setup screen where the user picks what data to download.
 * DownloadSetupViewModel holds the state, and this activity forwards input and renders the view
 * model's LiveData. Suggestions arrive in the intent as a serialized Plmn array and reach the view
 * model before the layout is inflated. Adapter callbacks become view-model calls, and observers
 * drive the list, subtitle, progress bar, error view and floating button. A rule emitted as result
 * that was never updated starts a download, and a true noSuggestion value closes the screen.
 */
package cz.lorrolin.kotlin.presentation.database.automatic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.ButtonPurposes
import app.download2.DisplayableItem
import app.download2.SelectionOption
import app.model.Plmn
import app.model.StateHolder
import app.setup.DownloadSetupViewModel
import app.toolbar.ToolbarActivity
import ui.binding.DownloadSetupBinding
import cell.lookup.RefreshRule
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter
import cz.lorrolin.netmonster.R
import download.DownloadPackage
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.setInsetPaddings
import ui.divider.SectionDividerItemDecoration
import java.io.Serializable

/**
 * Shows information about available regions & frequencies so user can enable updates
 */
class DownloadSetupActivity : ToolbarActivity(), DownloadEditAdapter.Listener {

    companion object {
        const val EXTRA_SUGGESTIONS = "suggestions"

        fun createIntent(context: Context, suggestions: List<Plmn>) = Intent(context, DownloadSetupActivity::class.java).apply {
            // The list is turned into an array before being stored as a Serializable extra, and
            // suggestionList reads it back as Array<Plmn>.
            putExtra(EXTRA_SUGGESTIONS, suggestions.toTypedArray() as Serializable)
        }
    }

    /**
     * Set in onCreate; every observer lambda that reads binding is registered only after
     * inflation, so none of them runs before this is assigned.
     */
    private lateinit var binding: DownloadSetupBinding
    private val viewModel by viewModel<DownloadSetupViewModel>()
    /**
     * Created at construction with this activity as listener, so item clicks and checks come back
     * through the overrides below.
     */
    private val adapter = DownloadEditAdapter(this)

    /**
     * Suggestions passed via intent
     */
    private val suggestionList by lazy {
        // Missing extras, or a value that is not a Plmn array, give an empty list rather than a
        // crash; for example, an intent built without createIntent yields no suggestions.
        intent.extras
            ?.let {
                @Suppress("UNCHECKED_CAST")
                it.getSerializable(EXTRA_SUGGESTIONS) as? Array<Plmn>
            }
            ?.toList()
            ?: emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Let VM make suggestions on what user may want to monitor
        viewModel.setSuggestions(suggestionList)

        // Inflate
        binding = DownloadSetupBinding.inflate(layoutInflater, null, false).also {
            setContentView(it.root)
        }

        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(SectionDividerItemDecoration(this))
        }
        // Must precede the next line, because supportActionBar stays null until a toolbar is set.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.setInsetPaddings(bottom = resources.getDimensionPixelSize(R.dimen.space_72))

        // Start observing VM
        viewModel.adapterData.observe(this, Observer(adapterList))
        viewModel.title.observe(this, Observer(currentPage))
        viewModel.loadingState.observe(this, Observer(progressVisibilityHandler))
        viewModel.noDataState.observe(this, Observer(errorVisibilityHandler))
        viewModel.noSuggestion.observe(this, Observer(save))
        viewModel.buttonPurpose.observe(this, Observer(actionButtonVisibilityHandler))
        // Unlike the other observers, this one is wrapped in StateHolder.EventObserver rather than
        // a plain Observer.
        viewModel.result.observe(this, StateHolder.EventObserver(onChanged = onResult))
    }

    override fun onItemClick(position: Int) {
        viewModel.expand(position)
    }

    override fun onSingleItemChecked(selection: SelectionOption.SingleSelection<*>, item: DisplayableItem) {
        viewModel.onSingleSelected(selection, item)
    }

    override fun onMultipleItemChecked(selection: SelectionOption.MultiSelection<*>, item: DisplayableItem, isEnabled: Boolean) {
        viewModel.onMultiSelected(selection, item, isEnabled)
    }

    override fun onHeaderClick() {
        viewModel.collapse()
    }

    override fun onSelectionChanged(isEnabled: Boolean) {
        viewModel.setEnabled(isEnabled)
    }

    /**
     * These handler properties come after onCreate in the source, but property initializers run
     * during construction, so they already exist when onCreate registers them.
     */
    private val adapterList: (List<SelectionOption<*>>) -> Unit = { list ->
        adapter.submitList(list)
    }

    private val onResult: (RefreshRule) -> Unit = { rule ->
        // Start downloading data for a rule that was never updated
        if (rule.lastUpdated.time == 0L) {
            MakeMeSmarterService.startDownload(this, DownloadPackage(
                rule, rule.regions
            ))
        }
    }

    private val currentPage: (String) -> Unit = { text ->
        setSubtitle(text)
    }

    /**
     * Closes the screen when the view model signals it
     */
    private val save: (Boolean) -> Unit = { enabled ->
        if (enabled) {
            finish()
        }
    }

    /**
     * When loading results displays a progress bar
     */
    private val progressVisibilityHandler: (Boolean) -> Unit = { loading ->
        binding.progressBar.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * When there's no data to be shown in user-wizard
     */
    private val errorVisibilityHandler: (Boolean) -> Unit = { failed ->
        binding.error.root.visibility = if (failed) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * FAB showing either "Next" or "Save"
     */
    private val actionButtonVisibilityHandler: (ButtonPurposes?) -> Unit = { purposes ->
        val actionButton = binding.actionAddRule
        when (purposes) {
            ButtonPurposes.NEXT -> {
                // The click listener is replaced whenever the purpose changes, so a tap always
                // runs the action that matches the label shown; a null value or any other purpose
                // hides the button.
                actionButton.setOnClickListener(::onNextButtonClick)
                actionButton.text = getString(R.string.database_new_next)
                actionButton.setIconResource(R.drawable.download_add_next)
                actionButton.show()
            }
            ButtonPurposes.SAVE -> {
                actionButton.setOnClickListener(::onSaveButtonClick)
                actionButton.text = getString(R.string.database_new_done)
                actionButton.setIconResource(R.drawable.download_add_done)
                actionButton.show()
            }
            else -> actionButton.hide()
        }
    }

    /**
     * The unused view parameter lets this function be passed as a View.OnClickListener reference.
     */
    private fun onNextButtonClick(view: View) {
        viewModel.nextStep()
    }

    private fun onSaveButtonClick(view: View) {
        viewModel.onSaveRule()
    }

}
