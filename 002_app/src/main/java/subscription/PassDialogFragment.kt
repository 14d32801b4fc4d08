/*
 * Offers a pass for a cell either through the subscription dialog or by watching a rewarded ad.
 * The ad loads as soon as the fragment attaches, and the watch button sets adRequested.
 * showAdIfReady is called from both the click and the load callback, so the ad plays when the
 * later of the two happens. Earning the reward stores a pass for the cell through the view model.
 * When the ad is closed, a fragment result is set only if the reward was earned, and then the
 * dialog dismisses.
 */
package subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.theme.BaseBottomSheetDialog
import ui.binding.DialogPassBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import cz.lorrolin.netmonster.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PassDialogFragment : BaseBottomSheetDialog() {
    /** The view model for pass dialog **/
    private val viewModel: PassDialogVM by viewModel()

    /** Whether the ad failed to load **/
    private var adFailed = false

    /** The rewarded ad **/
    private var rewardedAd: RewardedAd? = null

    /** Whether user has requested watching an ad **/
    private var adRequested = false

    /** Whether user has earned the reward of the ad **/
    private var subscriptionBought = false

    /** View binding object **/
    private var _binding: DialogPassBinding? = null

    /** Non-null view binding, valid while the view exists **/
    private val binding get() = checkNotNull(_binding)

    /**
     * Read from the arguments written by newInstance; requireArguments throws if the fragment was
     * created without them.
     */
    private val mcc get() = requireArguments().getInt(MCC_KEY)
    private val mnc get() = requireArguments().getInt(MNC_KEY)
    private val enb get() = requireArguments().getLong(ENB_KEY)
    private val passes get() = requireArguments().getInt(PASSES_KEY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        _binding = DialogPassBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Loading starts in onAttach, before the view exists, so the ad may already be ready by
        // the time the user taps.
        RewardedAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adFailed = true
            }

            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad

                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Only the reward callback sets subscriptionBought; without it, no
                        // fragment result is sent and only the failure event is logged.
                        if (subscriptionBought) {
                            setFragmentResult(RESULT_KEY, bundleOf(SUBSCRIPTION_BOUGHT_KEY to true))
                            FirebaseAnalytics
                                .getInstance(requireContext())
                                .logEvent("pass_option_ad_success", bundleOf())
                        } else {
                            FirebaseAnalytics
                                .getInstance(requireContext())
                                .logEvent("pass_option_ad_failed", bundleOf())
                        }
                        // The dialog closes whether or not the reward was earned.
                        dismiss()
                    }

                    // Only a toast is shown here; the dialog is not dismissed.
                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        Toast.makeText(requireContext(), getString(R.string.ad_error), Toast.LENGTH_LONG).show()
                    }
                }

                // Plays the ad at once if the user tapped while it was still loading.
                showAdIfReady()
            }
        })
    }

    private fun showAdIfReady() {
        if (adRequested) {
            // Does nothing while rewardedAd is still null; the lambda runs when the user earns the
            // reward.
            rewardedAd?.show(requireActivity()) { rewardItem ->
                onSubscriptionSuccess(rewardItem)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // passes fills the placeholder in the description string.
        binding.description.text = getString(R.string.manta_pass_description, passes)

        binding.buySubscription.setOnClickListener {
            FirebaseAnalytics
                .getInstance(requireContext())
                .logEvent("pass_option_sub", bundleOf())

            dismiss()
            SubscriptionDialogFragment().showInManager(parentFragmentManager)
        }

        binding.watchAd.setOnClickListener {
            FirebaseAnalytics
                .getInstance(requireContext())
                .logEvent("pass_option_ad", bundleOf())

            // With no ad yet, a failed load only shows the error, while a pending load disables
            // both buttons and shows a loading label until onAdLoaded plays the ad.
            if (rewardedAd == null) {
                if (adFailed) {
                    Toast.makeText(requireContext(), getString(R.string.ad_error), Toast.LENGTH_LONG).show()
                } else {
                    binding.watchAd.text = getString(R.string.manta_loading)
                    binding.watchAd.isEnabled = false
                    binding.buySubscription.isEnabled = false
                }
            }
            // Set in every branch so a load still pending shows the ad as soon as it completes.
            adRequested = true
            showAdIfReady()
        }
    }

    /** On subscription success **/
    private fun onSubscriptionSuccess(item: RewardItem) {
        // Read in onAdDismissedFullScreenContent to pick the result and the analytics event.
        subscriptionBought = true
        viewModel.insert(mcc, mnc, enb)
    }

    companion object {
        const val MCC_KEY = "mcc"
        const val MNC_KEY = "mnc"
        const val ENB_KEY = "enb"
        const val PASSES_KEY = "passes"

        /** Key for fragment result bundle **/
        const val RESULT_KEY = "result"

        /** Key for fragment result bundle, set to true once the reward was earned **/
        const val SUBSCRIPTION_BOUGHT_KEY = "subscription_bought"

        /** Creates the pass dialog **/
        fun newInstance(passes: Int, mcc: Int, mnc: Int, enb: Long) = PassDialogFragment().also {
            // mcc, mnc and enb identify the cell whose pass gets stored; passes is used only in
            // the description text.
            it.arguments = bundleOf(
                MCC_KEY to mcc,
                MNC_KEY to mnc,
                ENB_KEY to enb,
                PASSES_KEY to passes
            )
        }
    }
}
