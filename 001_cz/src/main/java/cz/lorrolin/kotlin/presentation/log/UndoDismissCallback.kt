package cz.lorrolin.kotlin.presentation.log

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Deletes items when user doesn't press "undo" action
 */
class UndoDismissCallback internal constructor(
    private val fragment: LogFragment,
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        when (event) {
            // Only a timeout commits the deletion; dismissal by action, swipe, a newer snackbar or
            // manually leaves marked entries untouched.
            BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT -> {
                // The user isn't willing to restore any of the entries => delete them all
                fragment.viewModel.deleteAllDeletable()
            }
        }
    }

}
