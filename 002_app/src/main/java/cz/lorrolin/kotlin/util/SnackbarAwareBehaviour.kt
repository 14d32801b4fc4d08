/*
 * A CoordinatorLayout behaviour that keeps a child view clear of any Snackbar. Its two-argument
 * constructor lets it be attached from layout XML. Whenever a snackbar moves, the child is
 * animated up by the snackbar's visible height. When the snackbar is removed, the child eases back
 * to its original position.
 */
package cz.lorrolin.kotlin.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as SnackbarInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import kotlin.math.min

/**
 * Moves the child view above the snackbar (or back to its place when there's none).
 */
@Suppress("UNUSED_PARAMETER")
class SnackbarAwareBehaviour(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<View>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Example: a 120 px snackbar at translation 0 with 0 parent bottom padding gives −120,
        // lifting the child. While the snackbar is still offset below, the result clamps at 0.
        child.animate()
            .translationY(
                min(
                    0f,  // We don't have space, align to floor
                    dependency.translationY - dependency.height - (dependency.parent as ViewGroup).paddingBottom
                )
            )
            .setDuration(50)
            .start()
        // Returning true reports that the child's position was changed.
        return true
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        child.animate()
            .translationY(0f)
            .setInterpolator(SnackbarInterpolator())
            .start()
    }
}
