/*
 * Drives the monitor screen: a RecyclerView fed from the activity-scoped MonitorViewModel, plus an
 * options strip holding the manta chip and an optional native ad. Each state emission goes through
 * bindState, which submits the list, toggles the options strip, loads or hides the ad only when
 * showAds changes, and rewires the manta chip's icon, text and click action. Adapter callbacks
 * arrive through MonitorActionListener and are forwarded to the view model, start activities, or
 * open dialogs. The binding exists only between onCreateView and onDestroyView, so callbacks that
 * can arrive later read the nullable binding instead of requireBinding.
 */
package monitor

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import animation.MonitorItemAnimator
import app.annotations3.RadioTechnology
import app.cursor.createAirplaneModeIntent
import app.toolbar.BaseFragment
import cell.Cell
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.color.MaterialColors
import com.google.firebase.analytics.FirebaseAnalytics
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.kotlin.presentation.monitor.SeparatorItemDecoration
import cz.lorrolin.netmonster.R
import dialog.ConfirmDialog
import monitor.model.MonitorDatabaseOfferModel
import monitor.model.MonitorPrimaryModel
import monitor.model.MonitorUpdateModel
import nr.NrNsaState
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import presentation.monitor.dialog.MonitorMantaDialog
import subscription.PassDialogFragment
import subscription.NsaStateDialog
import subscription.SubscriptionDialogFragment
import ui.binding.FragmentMonitorBinding

class MonitorFragment  : BaseFragment(), MonitorAdapter.MonitorActionListener  {

    /**
     * Set in onCreateView and cleared in onDestroyView; null whenever the fragment has no view.
     */
    private var binding: FragmentMonitorBinding? = null
    /**
     * True once an ad load was requested for the current view, so bindState loads at most once
     * while showAds stays true; reset in onDestroyView so a recreated view loads again.
     */
    private var adShown = false

    /**
     * Created with the fragment rather than the view, so the same instance is reattached on each
     * onViewCreated.
     */
    private val adapter = MonitorAdapter(this)
    /**
     * Scoped to the activity, so the state survives view recreation and is shared with the
     * activity's other users of MonitorViewModel.
     */
    private val viewModel by activityViewModel<MonitorViewModel>()

    /**
     * View is available only between [onCreateView] and [onDestroyView].
     * Accessing binding when not available causes exception!
     */
    private val requireBinding: FragmentMonitorBinding get() {
        return binding!!
    }

    fun hasToolbar(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = FragmentMonitorBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This binding is captured by the insets listener and the state observer below, which only
        // run while this view exists.
        val v = requireBinding

        super.onViewCreated(view, savedInstanceState)
        v.recyclerView.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.itemAnimator = MonitorItemAnimator()
            recyclerView.addItemDecoration(
                SeparatorItemDecoration(
                    requireContext()
                )
            )
            ViewCompat.setOnApplyWindowInsetsListener(recyclerView) { insetsView, insets ->
                onApplyInsets(v, insetsView, insets)
            }
        }

        // Falls back to 0 when the theme lacks the attribute.
        val background = MaterialColors.getColor(
            requireContext(),
            R.attr.ntm_window_background,
            0,
        )
        // GradientDrawable defaults to top-to-bottom, so the strip fades from fully transparent
        // through alpha 125 (about half of 255) to the opaque window color, letting list content
        // fade out under the options.
        v.optionsLayout.background = GradientDrawable().apply {
            colors = intArrayOf(
                ColorUtils.setAlphaComponent(background, 0),
                ColorUtils.setAlphaComponent(background, 125),
                background
            )
        }

        // Observing with viewLifecycleOwner stops updates at onDestroyView, before binding is set
        // to null.
        viewModel.state.observe(viewLifecycleOwner) {
            bindState(v, it)
        }

        // Dialogs in the child manager report a purchase under the "result" key with
        // subscription_bought set.
        childFragmentManager.setFragmentResultListener(
            "result", viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("subscription_bought")) {
                openPurchaseDialog()
            }
        }
        childFragmentManager.setFragmentResultListener(
            "result", viewLifecycleOwner
        ) { _, bundle ->
            // When manta state is unknown, the purchase dialog is shown as well
            val mantaIsRunning = viewModel.state.value?.mantaRunning ?: false

            if (bundle.getBoolean("subscription_bought") && !mantaIsRunning) {
                openPurchaseDialog()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives resolved color ints here because it holds no Context;
        // requireContext works because onCreate runs after attach.
        viewModel.errorColor = requireContext().getColor(R.color.ntm_error)
        viewModel.infoColor = requireContext().getColor(R.color.ntm_info)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // adShown is reset and the ad view destroyed before binding is cleared, since afterwards
        // the ad view can no longer be reached.
        adShown = false
        binding?.adView?.isVisible = false
        binding?.adView?.destroy()
        binding = null
    }

    override fun onRefresh() {
        viewModel.switchSecondaryCellCollapsed()
    }

    override fun onDbPostpone() {
        viewModel.onDbPostpone()
    }

    /**
     * Starts the downloads first, then tells the view model the update was downloaded
     * automatically.
     */
    override fun onDataUpdated(model: MonitorUpdateModel) {
        submitDownloads(model)
        viewModel.onDbDownloadAutomatically(model)
    }



    /**
     * Submits database downloads, one request per operator.
     */
    override fun submitDownloads(model: MonitorUpdateModel) {
        // Offers A/r1, A/r2 and B/null give two requests: A with regions [r1, r2] and B with an
        // empty list; each request is built from the first offer of its group.
        model.operators
            // Group by operator so each operator gets a single request
            .groupBy {
                it.operator
            }
            .forEach { (_, offerList) ->
                val regions = offerList.mapNotNull { it.regionCode }
                MakeMeSmarterService.startDownload(
                    requireContext(),
                    offerList.first().toRequest(regions)
                )
            }
        // Called once after all requests are queued, including when there are no operators.
        viewModel.onDbDownload()
    }

    /**
     * The ad callback can arrive after the view is gone; the ad is then destroyed instead of
     * shown.
     */
    private fun bindNativeAd(nativeAd: NativeAd) {
        binding?.let { v ->
            v.adView.setNativeAd(nativeAd)
            v.adView.isVisible = true
        } ?: run {
            // View was destroyed...
            nativeAd.destroy()
        }
    }

    private fun hideAd() {
        binding?.let { v ->
            v.adView.isVisible = false
        }
    }

    /**
     * Each call starts a new request; bindState guards it with adShown so one change of showAds
     * triggers one load.
     */
    private fun loadAd() {
        AdLoader.Builder(requireContext(), "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd(this::bindNativeAd)
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun applyWindowInsets(v: FragmentMonitorBinding, view: View, insets: WindowInsetsCompat) {

        // The top system-window inset sizes the status bar surface, and the left and right insets
        // of the requested type pad the content container.
        insets.getInsets(647).let { bar ->
            v.statusBarSurface.updateLayoutParams {
                height = insets.systemWindowInsetTop
            }
            v.contentContainer.updatePadding(
                left = bar.left,
                right = bar.right
            )
        }
    }

    private fun onApplyInsets(v: FragmentMonitorBinding, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        applyWindowInsets(v, view, insets)
        // Returned unconsumed so child views still receive the same insets.
        return insets
    }

    private fun bindState(v: FragmentMonitorBinding, state: MonitorUiState) {
        adapter.submitList(state.content)

        // Options are shown once subscription state is known and manta is supported
        v.optionsLayout.isVisible = state.hasSubscription != null && state.supportsManta

        // Handle ad load
        if (state.showAds && !adShown) {

            loadAd()
            adShown = true

        } else if (!state.showAds && adShown) {

            hideAd()
            adShown = false

        }

        // Handle manta
        if (state.hasSubscription == false && state.mantaPasses.isEmpty()) {
            v.manta.apply {
                setChipIconResource(R.drawable.chip_manta)
                text = getString(R.string.manta_monitor_start)

                setOnClickListener { openPurchaseDialog() }
            }
        } else {
            if (state.mantaRunning) {
                v.manta.apply {
                    setChipIconResource(R.drawable.manta_stop)
                    text = getString(R.string.manta_monitor_stop)

                    setOnClickListener { openInfoDialog() }
                }
            } else {
                v.manta.apply {
                    setChipIconResource(R.drawable.chip_manta)
                    text = getString(R.string.manta_monitor_start)

                    setOnClickListener { requestRefresh() }
                }
            }

        }

    }

    private fun openInfoDialog() {
        MonitorMantaDialog().showInManager(childFragmentManager)
    }

    private fun requestRefresh() {
        viewModel.requestRefresh()
    }

    private fun openPurchaseDialog() {
        SubscriptionDialogFragment().showInManager(childFragmentManager)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///// Event handlers
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCellClick(model: MonitorPrimaryModel) {
        // An NSA cell whose NR connection is anything but Disconnected opens the NSA state dialog
        // instead of the editor.
        val technology = model.cell.network
        if (technology is RadioTechnology.Nr.Nsa) {
            val nsaState = technology.nrNsaState
            if (nsaState.connection != NrNsaState.Connection.Disconnected) {
                NsaStateDialog.newInstance(nsaState)
                    .showInManager(childFragmentManager)
                return
            }
        }
        openEdit(model)
    }

    override fun openEdit(model: MonitorPrimaryModel) {
        // Cells without an id cannot be edited, so the click is ignored.
        model.cell.id?.let { id ->
            startActivity(
                EditActivity.createIntent(
                    requireContext(),
                    id.toLong(),
                )
            )
        }
    }

    override fun onSelect(model: MonitorDatabaseOfferModel) {
        viewModel.dismissAll(data = model)
    }

    override fun openDownloadSetup(model: MonitorDatabaseOfferModel) {
        startActivity(
            DownloadSetupActivity.createIntent(
                requireContext(),
                model.offers
            )
        )
    }

    override fun openLocationSettings() {
        requireContext().startActivity(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                .apply {
                    // NEW_TASK lets the settings screen start from any Context, not only an
                    // activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
        )
    }

    override fun openAppSettings() {
        // Nothing happens when no intent is available.
        requireContext().createAirplaneModeIntent?.let { intent ->
            requireContext().startActivity(intent)
        }
    }

    override fun showDownloadDialog() {
        // Shown in parentFragmentManager under the tag "ConfirmDialog", unlike the other dialogs
        // here, which use childFragmentManager.
        ConfirmDialog
            .newInstance(
                getString(R.string.database_new_automatic_download_info),
                getString(R.string.database_new_automatic_download),
                false,
                null,
                0
            ).show(
                parentFragmentManager,
                "ConfirmDialog"
            )
    }

    override fun onPassClick(cell: Cell) {

        // Unknown state counts as zero passes used.
        val passesUsed = viewModel.state.value?.mantaPasses?.size ?: 0
        val operator = cell.operator
        val area = cell.area

        // Ignore cells without operator or area
        if (operator == null || area == null) {
            return
        } else if (passesUsed >= 20) {

            // All passes are used, act as if the manta chip was clicked
            binding?.manta?.callOnClick()
        } else {
            // Show pass dialog

            // Analytics
            FirebaseAnalytics.getInstance(requireContext()).logEvent(
                "pass_dialog",
                bundleOf(
                    "passes_used" to passesUsed
                )
            )

            // Offers the remaining passes, e.g. 5 used gives passes = 15; the cell's area is
            // passed as enb widened to Long.
            PassDialogFragment
                .newInstance(
                    passes = 20 - passesUsed,
                    mcc = operator.mcc,
                    mnc = operator.mnc,
                    enb = area.toLong()
                )
                .showInManager(childFragmentManager)
        }
    }
}
