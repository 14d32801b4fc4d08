/*
 * Drives the card for the selected map pin: it binds the pin's texts, shows or hides the card with
 * a 250 ms fade-and-slide, and turns clicks into starting an activity. The root view's visibility
 * is the shown flag. A hide keeps the view VISIBLE until its listener sets GONE at the end. A show
 * clears that listener so an interrupted hide cannot blank the card. One-cell pins open the edit
 * screen for that cell, larger pins open a search of caught cells at the same coordinates, and the
 * navigate button starts navigation to the pin.
 */
package cz.lorrolin.kotlin.presentation.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.transition.M
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.color.MaterialColors
import app.binding.CardItemBinding
import app.map.pin.ShownPin
import cz.lorrolin.kotlin.db.CellCategory
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.kotlin.util.isNavigationAvailable
import cz.lorrolin.kotlin.util.navigationIntent
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.activity.SearchActivity
import java.util.Locale

class PinInfoHolder(private val binding: CardItemBinding) {

    companion object {

        /**
         * Called from the navigate button listener that bind sets.
         */
        fun onNavigateClick(
            context: Context,
            position: LatLng,
            view: View
        ) {
            startNavigation(context, position, view)
        }

        /**
         * Called from the "more" button listener that bind sets.
         */
        fun onInfoClick(
            pin: ShownPin,
            position: LatLng,
            holder: PinInfoHolder,
            view: View
        ) {
            openCellDetail(pin, position, holder, view)
        }

        private fun openCellDetail(
            pin: ShownPin,
            position: LatLng,
            holder: PinInfoHolder,
            view: View
        ) {
            // With exactly one cell, its first item's id opens EditActivity; id!! throws if that
            // id is null.
            if (pin.cellCount == 1) { // Open simple detail
                holder.context.startActivity(
                    EditActivity.newIntent(
                        context = holder.context,
                        id = pin.pinItems.first().cellItems.first().id!!
                    )
                )
            } else { // Open list for location
                // Cells are matched both by their own and by their geolocated coordinates
                val lat = position.latitude.toString().replace(",", ".")
                val lng = position.longitude.toString().replace(",", ".")
                // Example: position 50.1, 14.4 gives "(latitude = 50.1 AND longitude = 14.4) OR
                // (geolocation_lat = 50.1 AND geolocation_lon = 14.4)". The values must equal the
                // stored ones exactly.
                val whereResolution = String.format(
                    Locale.getDefault(),
                    "(%s = %s AND %s = %s) OR (%s = %s AND %s = %s)",
                    "latitude", lat, "longitude", lng,
                    "geolocation_lat", lat, "geolocation_lon", lng
                )

                // The search is limited to the CAUGHT category.
                holder.context.startActivity(
                    SearchActivity.createSearchIntent(
                        holder.context,
                        whereResolution,
                        CellCategory.CAUGHT
                    )
                )
            }
        }

        private fun startNavigation(
            context: Context,
            position: LatLng,
            view: View
        ) {
            context.startActivity(
                navigationIntent(position.latitude, position.longitude)
            )
        }
    }

    init {
        // The button is hidden entirely when isNavigationAvailable returns false, so its listener
        // can never fire.
        binding.navigate.visibility = if (isNavigationAvailable()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The background is built once here from the theme and dimensions.
        setRoundedBackground(binding.rootView.context)

        // Initialize layout transitions
        (binding.rootView as ViewGroup).layoutTransition = LayoutTransition()
    }

    /**
     * This stays true for the whole hide animation, because GONE is set only when it ends.
     */
    val isVisible
        get() = binding.rootView.visibility == View.VISIBLE

    fun bind(context: Context, pin: ShownPin?) {
        if (pin != null) {
            animateShow()
            val position = pin.position2
            binding.title.text = pin.getDisplayName(context)
            binding.subtitle.text = pin.cellCodes
            // The listeners are replaced on every bind, so they always capture the latest pin and
            // position.
            binding.more.setOnClickListener { view -> onInfoClick(pin, position, this, view) }
            binding.navigate.setOnClickListener { view -> onNavigateClick(context, position, view) }
        } else {
            // A null pin is how callers hide the card.
            animateHide()
        }
    }

    private fun animateHide() {
        // An already hidden card is left alone, so repeated null binds do nothing.
        if (isVisible) {
            binding.rootView.animate()
                .alpha(0f)
                .translationY(context.resources.getDimensionPixelSize(R.dimen.live_map_panel_slide).toFloat())
                .setDuration(250)
                .setInterpolator(DecelerateInterpolator())
                .setListener(HideAfterAnimationListener(binding))
                .start()
        }
    }

    private fun animateShow() {
        if (!isVisible) {
            // The card starts transparent and shifted down by live_map_panel_slide, then animates
            // back to full alpha and zero offset.
            binding.rootView.alpha = 0f
            binding.rootView.translationY =
                context.resources.getDimensionPixelSize(R.dimen.live_map_panel_slide).toFloat()
            binding.rootView.visibility = View.VISIBLE

            binding.rootView.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(250)
                .setInterpolator(DecelerateInterpolator())
                .setListener(null)
                .start()
        } else {
            // A hide may still be running, so its listener is cleared first and the card returns
            // to its shown state.
            binding.rootView.animate()
                .setListener(null)
                .alpha(1f)
                .translationY(0f)
                .setDuration(250)
                .setInterpolator(DecelerateInterpolator())
                .start()
            M.a(binding.rootView)
        }
    }

    private val context: Context
        get() = binding.rootView.context

    private fun setRoundedBackground(context: Context) {

        // cornerRadii takes 8 values, an x and y pair for each of the four corners, so all corners
        // use this one radius.
        val radius = context.resources.getDimensionPixelSize(R.dimen.azimuth_corner_radius)
            .toFloat()
        val view = binding.rootView
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // colorSurface is resolved from the theme, and 0 is the fallback when the attribute is
            // missing.
            setColor(
                MaterialColors.getColor(context, R.attr.colorSurface, 0)
            )
            cornerRadii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            )
        }
    }

    /**
     * Setting GONE only at the end keeps isVisible true while the card fades out.
     */
    private class HideAfterAnimationListener(private val binding: CardItemBinding) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            binding.rootView.visibility = View.GONE
        }
    }
}
