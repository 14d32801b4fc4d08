/*
 * Base RecyclerView adapter that reads its rows from a cursor-backed model: each row becomes a
 * cell, and each cell becomes a subclass model that the subclass binds. submitModel swaps in a new
 * model. If the old cursor is still open and replacement isn't forced, the adapter diffs the new
 * cursor against the old one on a single background thread, then applies the result on the main
 * thread and closes the old collectable. Otherwise it swaps at once and refreshes everything. An
 * AtomicBoolean makes sure a new collectable that is never applied is closed exactly once.
 */
package app.logdetail

import android.content.Context
import android.database.Cursor
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cell.CellInfoBase
import app.cursor.getLongOrNull
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import source.CursorSource.CursorModel
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BaseCursorAdapter<M, VH : RecyclerView.ViewHolder>(
    private val cursorToCell: (Cursor) -> CellInfoBase?,
    private val differ: (newCursor: Cursor, oldCursor: Cursor) -> DiffUtil.Callback,
) : RecyclerView.Adapter<VH>() {

    // Single shared background thread on which diffs are calculated
    companion object DispatcherHolder {
        /**
         * The lazy dispatcher is created on first use and then shared by every adapter instance,
         * so diffs from all adapters run one at a time.
         */
        private val lazyDispatcher = kotlin.lazy { createSingleThreadDispatcher() }
        private fun createSingleThreadDispatcher(): ExecutorCoroutineDispatcher =
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        private fun getDispatcher(): ExecutorCoroutineDispatcher = lazyDispatcher.value
    }

    private val supervisorJob = SupervisorJob()
    /**
     * Passing supervisorJob in the launch context makes it the parent of each diff coroutine, so
     * cancelChildren here can drop stale diffs without cancelling the whole scope.
     */
    private val coroutineContext =
        DispatcherHolder.getDispatcher() + supervisorJob + PrintingExceptionHandler()
    var currentModel: CursorModel? = null
    var currentJob: Job? = null

    init {
        setHasStableIds(true)
    }

    abstract fun CellInfoBase.buildModel(
        context: Context,
        extras: CursorModel.Extras?
    ): M

    abstract fun bindItem(holder: VH, item: M)

    /**
     * Returns without binding when there is no cursor, the cursor is closed, the position is out
     * of range, or cursorToCell gives null.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val model = currentModel
        val cursor = model?.collectable?.cursor ?: return
        val extras = model?.extras
        // Locking the cursor keeps the move and the read together, so no other code that locks the
        // same cursor can reposition it in between.
        val cell = synchronized(cursor) {
            if (cursor.isClosed) return
            if (!cursor.moveToPosition(position)) return
            cursorToCell(cursor)
        } ?: return
        val item = cell.buildModel(holder.itemView.context, extras)
        bindItem(holder, item)
    }

    /**
     * Yields null for a null or closed cursor, an invalid position, or a null _id value.
     */
    fun getIdAt(cursor: Cursor?, position: Int): Long? {
        if (cursor == null) return null
        synchronized(cursor) {
            if (cursor.isClosed) return null
            if (!cursor.moveToPosition(position)) return null
            return cursor.getLongOrNull("_id")
        }
    }

    override fun getItemCount(): Int {
        // The count comes from the model rather than the cursor, and is zero when there is no
        // model yet.
        return currentModel?.count ?: 0
    }

    override fun getItemId(position: Int): Long {
        val cursor = currentModel?.collectable?.cursor ?: return RecyclerView.NO_ID
        return getIdAt(cursor, position) ?: RecyclerView.NO_ID
    }

    private class PrintingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun submitModel(new: CursorModel, scope: LifecycleCoroutineScope, onApplied: (() -> Unit)? = null) {
        val oldModel = currentModel
        val oldCollectable = oldModel?.collectable
        // Diffing needs an old cursor that is still open; forceReplace skips diffing and goes to a
        // full refresh.
        if (oldCollectable!=null&&oldCollectable.cursor?.isClosed==false
            && (!new.forceReplace)) {
            val newCollectable = new.collectable
            val newCursor = newCollectable?.cursor
            if (newCollectable != null && newCursor!= null ) {
                // Cancels any pending diff; that diff's completion handler then closes its own
                // unapplied collectable.
                supervisorJob.cancelChildren()
                // Set once the new model is applied or its collectable has been closed, so the
                // collectable is never closed twice or closed after it goes live.
                val settled = AtomicBoolean(false)
                // Diff is calculated in the background, the result is applied on the main thread
                currentJob = scope.launch(coroutineContext)  {
                    newCollectable.inUse = true
                    val diffResult = try {
                        suspendCancellableCoroutine<DiffUtil.DiffResult> {
                            cancellableContinuation ->
                            val diff = DiffUtil.calculateDiff(differ(newCursor,oldCollectable.cursor!!),true)
                            // If the coroutine is cancelled after resuming but before it
                            // continues, the new collectable is closed unless it is already
                            // settled.
                            cancellableContinuation.resume(diff,{
                                if (settled.compareAndSet(false, true)) newCollectable.forceClose()
                            })
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    withContext(Dispatchers.Main) {
                        // Marked settled before the swap so the completion handler cannot close
                        // the collectable that is now current.
                        settled.set(true)
                        currentModel = new
                        if (diffResult != null) diffResult.dispatchUpdatesTo(this@BaseCursorAdapter)
                        else notifyDataSetChanged()
                        onApplied?.invoke()
                        oldCollectable.forceClose()
                    }
                 }
                // Covers a job that ends without reaching the main-thread block, for example one
                // cancelled by a later submitModel.
                currentJob?.invokeOnCompletion {
                    if (settled.compareAndSet(false, true)) newCollectable.forceClose()
                }
                return
            }
        }
        supervisorJob.cancelChildren()
        new.collectable?.inUse=true
        currentModel = new
        notifyDataSetChanged()
        onApplied?.invoke()
        // An earlier diff job may still be reading the old cursor, because cancellation does not
        // stop calculateDiff, so closing waits for that job to complete.
        currentJob?.invokeOnCompletion { oldCollectable?.forceClose() } ?: oldCollectable?.forceClose()
    }
}
