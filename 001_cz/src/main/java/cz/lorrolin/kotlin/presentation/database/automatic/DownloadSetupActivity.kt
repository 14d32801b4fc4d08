/*
 * Hosts a screen for building an automatic download rule, where a list, a progress bar, an error
 * view and one action button are all driven by LiveData from the view model. Suggested operator
 * codes arrive in the launch intent, are unpacked once and handed to the view model before any
 * observers are attached. Adapter callbacks are forwarded straight to view model methods, and the
 * view model's state flows back through observers into the list, the toolbar title, the visibility
 * flags and the button binder. When the view model signals closing, the activity finishes, and a
 * download result whose lastUpdatedAt is zero starts the download service.
 */
package cz.lorrolin.kotlin.presentation.database.automatic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RulesScreenBinding
import app.operator.DownloadEditOption
import app.operator.SelectorState.MultiSelector
import app.operator.SelectorState.SingleSelector
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.kotlin.model.Event
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.presentation.base.BaseToolbarActivity
import cz.lorrolin.kotlin.presentation.database.detail.DetailState.SaveAction
import cz.lorrolin.kotlin.presentation.database.detail.DownloadEditAdapter
import cz.lorrolin.kotlin.presentation.database.util.SectionDividerItemDecoration
import cz.lorrolin.netmonster.R
import download.model.DownloadPackage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This activity lets the user set up an automatic download rule
 */
class DownloadSetupActivity: BaseToolbarActivity(), DownloadEditAdapter.Listener {

    private lateinit var binding: RulesScreenBinding
    val vm by viewModel<DownloadSetupVM>()
    private val adapter = DownloadEditAdapter(this)

    private val suggestions by lazy {
        // Read lazily, so the intent is only touched once onCreate uses it; a missing extra, or
        // one that is not an array of PlmnCode, gives an empty list instead of failing.
        intent.extras?.getSerializable(SUGGESTIONS_KEY)
                ?.let {
                    (it as? Array<PlmnCode>)?.toList()
                }.orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the observers below subscribe, so the first values they receive already
        // reflect the suggestions.
        vm.setSuggestions(suggestions)

        binding = RulesScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Setup RecyclerView
        binding.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(SectionDividerItemDecoration(this))
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Observe
        vm.adapterItems.observe(this) { adapter.submitList(it) }
        vm.title.observe(this) { setToolbarTitle(it) }
        vm.loadingState.observe(this) { binding.progressBar.isVisible = it }
        vm.noResultsState.observe(this) { binding.error.root.isVisible = it }
        // Once no suggested operator is left without a rule, the screen closes itself instead of
        // staying open.
        vm.closeA.observe(this) { enabled ->
            // Automatically returns to previous activity
            if (enabled) finish()
        }
        // A null state, or any state other than NEXT or SAVE, takes the binder's else branch.
        vm.buttonPurpose.observe(this, ButtonStateBinder(this))

        vm.downloadResult.observe(this, Event.EventObserver {
            // The service is started only when lastUpdatedAt holds 0 milliseconds; with any other
            // value the result is not acted on here.
            if (it.lastUpdatedAt.time == 0L) MakeMeSmarterService.start(this, DownloadPackage(it, it.regionList))
        })

    }

    override fun onItemClick(position: Int) {
        // The clicked list position is passed on unchanged as the step index.
        vm.setStep(position)
    }

    override fun onMultipleItemChecked(item: MultiSelector<*>, wrappedOption: DownloadEditOption, checked: Boolean) {
        vm.onRegionToggled(item, wrappedOption, checked)
    }

    override fun onSingleItemChecked(item: SingleSelector<*>, wrappedOption: DownloadEditOption) {
        vm.onFrequencyClicked(item, wrappedOption)
    }

    override fun onSelectionChanged(checked: Boolean) {
        vm.setAutoDownloadEnabled(checked)
    }

    override fun onHeaderClick() {
        vm.clearStep()
    }

    /**
     * Binds button state
     */
    private class ButtonStateBinder(
        private val activity: DownloadSetupActivity
    ) : (SaveAction?) -> Unit {

        /**
         * Each NEXT or SAVE state installs a fresh click listener that replaces the previous one,
         * so a tap always runs the action of the latest state.
         */
        override fun invoke(state: SaveAction?) {

            val texView = activity.binding.actionAddRule

            when (state) {
                SaveAction.NEXT -> texView.apply {
                    setOnClickListener {
                        nextAction(it)
                    }
                    setText(activity.getString(R.string.Next))
                    setIconResource(R.drawable.ic_chevron_right_24dp)
                    U()
                }
                SaveAction.SAVE -> texView.apply {
                    setOnClickListener {
                        saveAction(it)
                    }
                    setText(activity.getString(R.string.Save))
                    setIconResource(R.drawable.ic_save_24dp)
                    U()
                }
                else -> {
                    texView.I()
                }
            }
        }

        private fun nextAction(view: View) {
            activity.vm.nextStep()
        }

        private fun saveAction(view: View) {
            activity.vm.saveRule()
        }

    }

    companion object {

        private const val SUGGESTIONS_KEY = "suggestions"

        /**
         * The list is turned into a typed array because an array is Serializable, which matches
         * the cast back to Array<PlmnCode> when the activity reads SUGGESTIONS_KEY.
         */
        fun createIntent(context: Context, suggestions: List<PlmnCode>) = Intent(context, DownloadSetupActivity::class.java)
                .apply {
                    val suggestionsArray = suggestions.toTypedArray()
                    putExtra(SUGGESTIONS_KEY, suggestionsArray)
                }

    }

}
