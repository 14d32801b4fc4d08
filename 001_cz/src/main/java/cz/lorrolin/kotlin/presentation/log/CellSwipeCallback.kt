/*
 * Turns a right swipe on a log row into a pending delete with an undo snackbar. onSwiped reads the
 * id of the swiped holder's cell and marks it for deletion in the view model. It then shows a long
 * snackbar: the restore action gets a LogItemClickListener for that id, and dismissal is handled
 * by UndoDismissCallback. onUndoClick calls markToKeep on the view model for the same id.
 */
package cz.lorrolin.kotlin.presentation.log

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.LogScreenBinding
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.netmonster.R
import app.log.holder.LogHolder

class CellSwipeCallback internal constructor(
    private val fragment: LogFragment,
    private val binding: LogScreenBinding,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // We do not support moving
        return false
    }

    /**
     * Rows that are not a LogHolder, or that have no cell or id, are ignored, so nothing is marked
     * and no snackbar appears.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (viewHolder as? LogHolder)
            ?.cell
            ?.id
            ?.toLong()
            ?.let { id ->
                fragment.viewModel.markToDelete(id)
                (binding.recyclerView.parent as ViewGroup)
                    .let { view ->
                        Snackbar
                            .make(view, R.string.log_snackbar_deleted, Snackbar.LENGTH_LONG)
                            .setAction(R.string.restore, LogItemClickListener(fragment, id))
                            .addCallback(UndoDismissCallback(fragment))
                            .show()
                    }
            }
    }

    companion object {

        internal fun onUndoClick(fragment: LogFragment, id: Long, view: View) {
            deleteById(fragment, id, view)
        }

        private fun deleteById(fragment: LogFragment, id: Long, view: View) {
            fragment.viewModel.markToKeep(id)
        }

    }

}
