package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Rows change in place (each scan of the monitor, a download rule that expands), so changes are not cross-faded.
 */
class MonitorItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
