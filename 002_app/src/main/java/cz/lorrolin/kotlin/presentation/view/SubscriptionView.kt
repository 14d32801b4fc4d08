/*
 * A card-like ConstraintLayout for one subscription option. It inflates its binding into itself
 * and applies a default background and even padding. `bindProduct` fills title, savings text,
 * price, click handler and selected background from a product. `setTitleAndDescription` writes
 * arbitrary text into the same title and description views. Whichever of the two is called last
 * determines what is shown.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ui.binding.UiSubscriptionBinding
import cz.lorrolin.netmonster.R
import subscription.SubscriptionUiState

class SubscriptionView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = 0
) : ConstraintLayout(context, set, i) {

    /**
     * Inflated with this view as the parent, so the layout's views live inside this
     * ConstraintLayout.
     */
    val binding: UiSubscriptionBinding =
        UiSubscriptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.subscription_background)
        val padding = resources.getDimensionPixelSize(R.dimen.space_16)
        setPadding(padding, padding, padding, padding)
    }

    fun bindProduct(
        product: SubscriptionUiState.SubscriptionProduct,
        click: () -> Unit
    ) {
        // Example: "annual" formats the month plural with quantity 12 and argument 12, so the
        // title reads as twelve months. Unknown plan ids use `nameFallback`.
        binding.title.text = when (product.basePlanId) {
            "monthly" -> context.resources.getQuantityString(R.plurals.subscription_duration_month, 1, 1)
            "annual" -> context.resources.getQuantityString(R.plurals.subscription_duration_month, 12, 12)
            else -> product.nameFallback
        }
        binding.description.text = product.save?.let { context.getString(R.string.subscription_save, it) }
        // The description is hidden whenever there is no savings value, so no empty line takes
        // space.
        binding.description.isVisible = product.save != null
        binding.price.text = product.formattedPrice
        // Each call replaces the previous listener, so rebinding a recycled view doesn't stack
        // handlers.
        setOnClickListener { click.invoke() }
        // This overrides the background set in `init`, so an unselected product explicitly
        // restores the default.
        if (product.selected) {
            setBackgroundResource(R.drawable.subscription_background_selected)
        } else {
            setBackgroundResource(R.drawable.subscription_background)
        }
    }

    fun setTitleAndDescription(newTitle: CharSequence, sequence: CharSequence?): UiSubscriptionBinding {
        binding.title.text = newTitle
        binding.description.text = sequence
        binding.description.isVisible = sequence != null
        // A 54-dimension minimum height applies only with a description. 0 lets the view shrink to
        // fit the title alone.
        minimumHeight = if (sequence != null) {
            resources.getDimensionPixelSize(R.dimen.space_54)
        } else {
            0
        }
        return binding
    }
}
