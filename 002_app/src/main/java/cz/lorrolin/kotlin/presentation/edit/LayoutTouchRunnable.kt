/*
 * Runnable that resets the wrapped MotionLayoutTouch when run.
 */
package cz.lorrolin.kotlin.presentation.edit

class LayoutTouchRunnable(
    private val touch: MotionLayoutTouch
) : Runnable {

    override fun run() {
        touch.resetTouch()
    }
}
