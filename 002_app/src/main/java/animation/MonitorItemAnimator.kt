package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Rows of the monitor change in place every scan, so changes are not cross-faded.
 */
class MonitorItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
