/*
 * Shows a bottom-sheet subscription offer and reports back to the caller, as a fragment result,
 * whether a subscription was bought. onCreateView inflates and stores the binding, and
 * onViewCreated sets the static texts and observes the view model's state. Each state emission
 * goes through bindState, which rebuilds the option rows and rewires the buttons. Row clicks are
 * forwarded to the view model, and the purchase button asks it for the selected option and hands
 * that option's paywall product to Adapty. The outcome is sent either by the not-now path (always
 * false) or by the state's subscriptionBought holder.
 */
package subscription

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.cursor.openUrl
import app.theme.BaseBottomSheetDialog
import com.adapty.Adapty
import cz.lorrolin.kotlin.presentation.view.SubscriptionView
import cz.lorrolin.netmonster.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.SubscriptionDialogBinding

class SubscriptionDialogFragment : BaseBottomSheetDialog() {

    /**
     * Keys for the fragment result API: the bundle sent under RESULT_KEY holds a Boolean at
     * SUBSCRIPTION_BOUGHT_KEY.
     */
    companion object {
        const val RESULT_KEY: String = "result"
        const val SUBSCRIPTION_BOUGHT_KEY: String = "subscription_bought"
    }

    private val viewModel: SubscriptionVM by viewModel()

    private var binding: SubscriptionDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned binding.
     */
    private val requireBinding: SubscriptionDialogBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // The binding is kept in the field so that onViewCreated and later state callbacks can
        // reach the views; attachToParent is false because the returned root is added by the
        // fragment framework.
        return SubscriptionDialogBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireBinding) {
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed,
            // and every emission re-runs bindState on this binding.
            viewModel.state.observe(viewLifecycleOwner) { state ->
                bindState(this, state)
            }

            val bulletGap = resources.getDimensionPixelSize(R.dimen.space_8)
            // The span runs from 0 to length, so the whole paragraph gets one bullet, set
            // bulletGap pixels apart and drawn in the text's default colour; SpannedString then
            // makes an immutable copy.
            textOption1.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(Html.fromHtml(getString(R.string.subscription_advantage_1), 0b111111))
                    setSpan(
                        BulletSpan(bulletGap, textOption1.textColors.defaultColor),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            )
            textOption2.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(getString(R.string.subscription_advantage_2))
                    setSpan(
                        BulletSpan(bulletGap, textOption1.textColors.defaultColor),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            )

            // Replaced by the purchase action once the state is bound
            ok.setOnClickListener { onNotNowClicked(it) }

            legal.text = Html.fromHtml(getString(R.string.subscription_legal), 0b111111)
            legal.setOnClickListener { onTermsClicked(it) }
        }
    }

    private fun bindState(binding: SubscriptionDialogBinding, state: SubscriptionUiState) {
        with(binding) {
            textTrial.isVisible = state.trialAvailable
            // Rows are cleared first so that repeated emissions rebuild the list instead of
            // stacking new rows under the old ones.
            options.removeAllViews()

            // Replaces the not-now listener from onViewCreated, so ok sends a false result only
            // until the first state arrives.
            ok.setOnClickListener { onPurchaseClicked(it) }

            close.setOnClickListener { onDismissButtonClicked(it) }

            // With no products yet, two unbound SubscriptionView rows act as placeholders, each
            // followed by a spacer of 8 × density pixels, e.g. 16 px at density 2.0.
            if (state.products.isEmpty()) {
                repeat(2) {
                    val option = SubscriptionView(requireContext())

                    val space = Space(requireContext()).apply {
                        minimumHeight =
                            (requireContext().resources.displayMetrics.density * 8).toInt()
                    }

                    options.addView(option)
                    options.addView(space)
                }
            } else {
                state.products.forEach { product ->
                    val option = SubscriptionView(requireContext())
                    // Clicking a row only forwards that product to the view model; the selection
                    // comes back through a later state emission.
                    option.bindProduct(product) {
                        selectProduct(product)
                    }

                    val space = Space(requireContext()).apply {
                        minimumHeight =
                            (requireContext().resources.displayMetrics.density * 8).toInt()
                    }

                    options.addView(option)
                    options.addView(space)
                }
            }

            // Runs only when the state carries a holder, and its Boolean becomes the dialog's
            // result.
            state.subscriptionBought?.observe { subscriptionBought ->
                finishWithResult(subscriptionBought)
            }
        }
    }

    private fun onPurchaseClicked(view: View) {
        // Does nothing when no option is selected or the selected option has no paywall product.
        viewModel.findSelectedOption()?.let { product ->
            product.product?.let {
                Adapty.makePurchase(
                    requireActivity(),
                    it,
                    null,
                    false
                ) { }
            }
        }
    }

    private fun onDismissButtonClicked(view: View) {
        dismiss()
    }

    private fun selectProduct(selectedOption: SubscriptionUiState.SubscriptionProduct) {
        viewModel.selectProduct(selectedOption)
    }

    private fun finishWithResult(subscriptionBought: Boolean) {
        setFragmentResult(RESULT_KEY, bundleOf(SUBSCRIPTION_BOUGHT_KEY to subscriptionBought))
        // dismissAllowingStateLoss lets the dialog close even if the fragment state has already
        // been saved.
        dismissAllowingStateLoss()
    }

    private fun onNotNowClicked(view: View) {
        setFragmentResult(RESULT_KEY, bundleOf(SUBSCRIPTION_BOUGHT_KEY to false))
        dismissAllowingStateLoss()
    }

    private fun onTermsClicked(view: View) {
        "https://play.google.com/about/play-terms/".openUrl(requireContext())
    }
}
