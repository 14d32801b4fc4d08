/*
 * Watches a RecyclerView's scrolling and fades the given view in while the list is away from its
 * top, and out once it is back. onScrolled chooses show or hide on every scroll event. Both return
 * early when the view already has the target visibility, so repeated events do not restart the
 * animation. hide sets GONE only after its fade ends, while show makes the view VISIBLE before
 * fading it in.
 */
package app.ui.settings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Looks at how user is scrolling the log and shows/hides the "scroll to top" message apropriately.
 */
class LogScrollListener(private val up: View) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The view is shown only when the list can still scroll up and its first visible item is
        // not position 0; if either check fails, it is hidden.
        if (recyclerView.canScrollVertically(SCROLL_UP_DIRECTION) && isNotAtTop(recyclerView)) show() else hide()
    }

    private fun hide() {
        if (up.visibility == View.GONE) {
            return
        }
        // A view that is already fully transparent needs no fade, so any running animation is
        // cancelled and the view is hidden at once.
        if (up.alpha == 0f) {
            up.animate().cancel()
            up.visibility = View.GONE
            return
        }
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

    private fun show() {
        if (up.visibility == View.VISIBLE) {
            return
        }
        // The view has to be visible before the animation starts, or a GONE view would not draw
        // the fade-in.
        up.visibility = View.VISIBLE
        up.animate()
                .alpha(1f)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .setListener(null)
                .start()
    }

    private fun isNotAtTop(view: RecyclerView): Boolean {
        val layoutManager = view.layoutManager
        // Other layout managers always count as not at the top, so canScrollVertically alone
        // decides.
        return if (layoutManager is LinearLayoutManager) layoutManager.findFirstVisibleItemPosition() != 0 else true
    }

    companion object {

        /**
         * A negative direction tells canScrollVertically to check toward the top of the list.
         */
        private const val SCROLL_UP_DIRECTION = -1
        private const val SCROLL_DOWN_DIRECTION = 1

    }

}
