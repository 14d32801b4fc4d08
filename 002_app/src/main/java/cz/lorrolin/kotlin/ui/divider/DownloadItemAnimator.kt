package cz.lorrolin.kotlin.ui.divider

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * A rule's row swaps between its collapsed and expanded holder, so the change is not cross-faded.
 */
class DownloadItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
