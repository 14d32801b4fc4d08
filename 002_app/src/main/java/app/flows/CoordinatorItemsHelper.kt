package app.flows

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.netmonster.R
import export.model.ImportRequest

/**
 * Shows coordinator items as snackbars, one after another.
 * @param duration snackbar duration, e.g. [Snackbar.LENGTH_LONG] (0)
 */
class CoordinatorItemsHelper(private val duration: Int) {

    fun show(coordinator: CoordinatorLayout, items: List<Any>) {
        val item = items.firstOrNull() ?: return
        val text = when (item) {
            is ImportRequest -> coordinator.context.getString(R.string.database_import_finished, item.name)
            else -> item.toString()
        }
        Snackbar.make(coordinator, text, duration)
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // The next item follows once this one is gone, unless a newer snackbar took its place.
                    if (event != DISMISS_EVENT_CONSECUTIVE) {
                        show(coordinator, items.drop(1))
                    }
                }
            })
            .show()
    }
}
