/*
 * Fades a view in while a RecyclerView list is scrolled away from its top and fades it out
 * otherwise. Each onScrolled callback checks that the list can still scroll upward and that
 * isNotAtTop agrees, then calls showView or hideView. Both animate alpha over 200 ms on the same
 * view, and the view's visibility decides which step runs.
 */
package cz.lorrolin.netmonster.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [up] view while the list can scroll up and hides it otherwise
 */
internal class LogScrollListener(
        private val up: View
) : RecyclerView.OnScrollListener() {

    private fun hideView() {
        // At alpha 0 a fade-in that has just started is stopped, so the view does not stay shown.
        if (up.visibility != View.GONE && up.alpha == 0f) {
            up.animate().cancel()
            up.visibility = View.GONE
        } else if (up.visibility != View.GONE) {
            // The view is set to GONE only in onAnimationEnd, so it stays visible until the fade
            // finishes.
            up.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            up.visibility = View.GONE
                        }
                    })
                    .start()
        }
    }

    private fun showView() {
        if (up.visibility != View.VISIBLE) {
            up.visibility = View.VISIBLE
            // Setting visibility first means repeated scroll events skip this block and do not
            // restart the fade-in; clearing the listener stops the one from hideView from hiding
            // the view when this fade ends.
            up.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(null)
                    .start()
        }
    }

    /**
     * A missing layout manager, or one that is not a LinearLayoutManager, counts as not at top, so
     * canScrollVertically alone decides.
     */
    private fun isNotAtTop(recyclerView: RecyclerView): Boolean =
            recyclerView.layoutManager?.let { layoutManager ->
                when (layoutManager) {
                    is LinearLayoutManager -> layoutManager.t2() != 0
                    else -> true // Other layout managers are treated as not at top
                }

            } ?: true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (recyclerView.canScrollVertically(DIRECTION_UP) && isNotAtTop(recyclerView)) {
            showView()
        } else {
            hideView()
        }
    }

    companion object {
        /**
         * A negative direction asks canScrollVertically whether the list can still move toward its
         * top.
         */
        const val DIRECTION_UP = -1
        const val DIRECTION_DOWN = 1
    }
}
