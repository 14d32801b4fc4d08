/*
 * Drives the map's pin detail card: bind fills the title, subtitle and click handlers from a
 * ShownPin, or hides the card when given null. show and hide animate alpha and a vertical offset
 * over 250 ms, and root visibility is the only shown/hidden flag: it becomes VISIBLE at the start
 * of show and GONE only when a hide animation ends. The more action opens the editor for a
 * single-cell pin or navigates to search results matching the pin's coordinates. The navigate
 * action hands the position to an external navigation app.
 */
package app.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.transition.TransitionManager
import com.google.android.material.color.MaterialColors
import app.cursor.isNavigationAppAvailable
import app.cursor.navigationIntent
import ui.binding.IncludeMapCellDetailBinding
import com.google.android.gms.maps.model.LatLng
import cz.lorrolin.kotlin.db.CellTable
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.netmonster.R
import map.model.ShownPin
import presentation.SearchResultArgs
import presentation.navigateToRoute
import java.util.Locale

/**
 * Holds data shown in [IncludeMapCellDetailBinding] and
 * allows us to manipulate with its visibility.
 */
class PinInfoHolder(
    private val binding: IncludeMapCellDetailBinding
) {

    /**
     * Checked once at construction, so the button stays hidden for this holder's lifetime if no
     * navigation app is available.
     */
    init {
        binding.navigate.isVisible = isNavigationAppAvailable()
        setupBackground(binding.root.context)

        // Animates layout changes inside the card, such as a subtitle growing or shrinking after a
        // rebind.
        binding.root.layoutTransition = LayoutTransition()
    }

    private fun setupBackground(context: Context) {
        val radius = context.resources.getDimensionPixelSize(R.dimen.drawer_cordner_radius).toFloat()
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Falls back to colour 0, fully transparent, if the theme attribute cannot be
            // resolved.
            setColor(MaterialColors.getColor(context, R.attr.ntm_window_background, 0))
            // Eight values are the x and y radii of the four corners, so every corner gets the
            // same rounding.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        }
        binding.root.background = drawable
    }

    fun bind(context: Context, item: ShownPin?) {
        if (item != null) {
            show()
            val latLng = item.getLatLng()

            with(binding) {
                title.text = item.getDisplayTitle(context)
                subtitle.text = item.cellsLabel
                // Listeners are replaced on each bind, so they always act on the most recently
                // bound pin.
                more.setOnClickListener {
                    onPinClick(item, latLng, context, this@PinInfoHolder, it)
                }
                navigate.setOnClickListener {
                    onOpenInMapsClick(context, latLng, it)
                }
            }
        } else {
            hide()
        }
    }

    companion object {
        /**
         * Detail of the pin has been clicked and we want to move to another screen
         * in order to display all cells inside the bounds or a single cell.
         */
        fun onPinClick(
            item: ShownPin,
            latLng: LatLng,
            context: Context,
            holder: PinInfoHolder,
            view: View
        ) {
            // One cell opens the editor for the first cell of the first pin; the id must be
            // non-null or this throws.
            if (item.cellCount == 1) {
                // Display single cell
                holder.binding.root.context.startActivity(
                    EditActivity.createIntent(
                        holder.binding.root.context,
                        item.pins[0].cells[0].id!!
                    )
                )
            } else {
                // Display search results inside bounds; decimal separator is normalized to a dot
                val query = String.format(
                    Locale.getDefault(),
                    "(%s = %s AND %s = %s) OR (%s = %s AND %s = %s)",
                    "latitude", latLng.latitude.toString().replace(",", "."),
                    "longitude", latLng.longitude.toString().replace(",", "."),
                    "geolocation_lat", latLng.latitude.toString().replace(",", "."),
                    "geolocation_lon", latLng.longitude.toString().replace(",", "."),
                )

                (context as? Activity)?.let {
                    // Navigation happens only when the given context is an Activity; otherwise the
                    // click does nothing.
                    Navigation.findNavController(it, R.id.container).navigateToRoute(
                        SearchResultArgs(query, CellTable.CAUGHT)
                    )
                }
            }
        }

        /**
         * Launches external application and allows user to navigate to [latLng]
         */
        fun onOpenInMapsClick(context: Context, latLng: LatLng, view: View) {
            context.startActivity(navigationIntent(latLng.latitude, latLng.longitude))
        }
    }

    /**
     * Hides data layout with animation
     */
    fun hide() {
        // Visibility stays VISIBLE while the fade runs, so isShown remains true until
        // HideAnimatorListener sets GONE.
        if (isShown()) {
            binding.root.animate()
                .alpha(0f)
                .translationY(binding.root.context.resources.getDimensionPixelSize(R.dimen.map_card_translation_y).toFloat())
                .setDuration(250)
                .setInterpolator(DecelerateInterpolator())
                .setListener(HideAnimatorListener(binding))
                .start()
        }
    }

    /**
     * Makes data layout visible with animation
     */
    fun show() {
        // A hidden card first jumps to transparent and offset, then animates up into place;
        // clearing the listener keeps an old hide listener from later setting GONE.
        if (!isShown()) {
            // Initial state
            binding.root.alpha = 0f
            binding.root.translationY = binding.root.context.resources.getDimensionPixelSize(R.dimen.map_card_translation_y).toFloat()
            binding.root.visibility = View.VISIBLE

            binding.root.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(250)
                .setInterpolator(DecelerateInterpolator())
                .setListener(null)
                .start()
        } else {
            // A hide may still be running, so its listener is cleared first and the card returns
            // to its shown state.
            binding.root.animate()
                .setListener(null)
                .alpha(1f)
                .translationY(0f)
                .setDuration(250)
                .setInterpolator(DecelerateInterpolator())
                .start()
            // Animates any layout change caused by the rebind, since the card is already on
            // screen.
            TransitionManager.beginDelayedTransition(binding.root)
        }
    }

    /**
     * Get root element with data
     */
    fun getRoot(): View = binding.root

    fun getContext(): Context = binding.root.context

    /**
     * A card that is part-way through hiding still counts as shown here.
     */
    fun isShown() = binding.root.visibility == View.VISIBLE

    private class HideAnimatorListener(
        private val binding: IncludeMapCellDetailBinding
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The card leaves the layout only after the fade finishes; until then it keeps its
            // space.
            binding.root.visibility = View.GONE
        }
    }

}
