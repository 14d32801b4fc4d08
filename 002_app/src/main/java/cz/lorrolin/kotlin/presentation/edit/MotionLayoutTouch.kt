package cz.lorrolin.kotlin.presentation.edit

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Motion layout of the editor's form that remembers whether a touch gesture is in progress, so a
 * transition started from code can wait until the finger is lifted.
 */
class MotionLayoutTouch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MotionLayout(context, attrs, defStyleAttr) {

    var isTouching = false
        private set

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isTouching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouching = false
        }
        return super.onInterceptTouchEvent(event)
    }

    fun resetTouch() {
        isTouching = false
    }
}
