package cz.lorrolin.kotlin.presentation.drive.notch

import android.content.Context
import android.graphics.Rect
import binding.DashboardBinding

/**
 * Puts padding to left/right side of elements
 */
abstract class NotchHandler {

    /**
     * Call [applyNotch] on provided [binding]
     */
    fun apply(binding: DashboardBinding, notch: Rect, context: Context) {
        // The subclass hook is an extension on the binding, so implementations reach its views
        // directly.
        binding.applyNotch(notch, context)
    }

    /**
     * Apply padding to different layout elements of provided binding, according to criteria [notch]
     */
    protected abstract fun DashboardBinding.applyNotch(notch: Rect, context: Context)
}
