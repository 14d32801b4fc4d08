/*
 * Adapter base for a RecyclerView that shows rows read straight from the Cursor held in a
 * CaughtCell model; each row becomes an AbstractCell, and subclasses turn it into an item and bind
 * it. submitModel swaps models: with no usable old cursor, or a detached new model, it installs
 * the new one at once and calls notifyDataSetChanged; otherwise it computes a DiffUtil result on a
 * background thread, then installs the model and dispatches updates on the main thread. Cursor
 * reads lock on the cursor, and the old cursor is released once the new model is installed.
 */
package cz.lorrolin.kotlin.presentation.log

import android.content.Context
import android.database.Cursor
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.presentation._cell.CellViewModel
import cz.lorrolin.kotlin.util.getLongOrNull
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Adapter for holding cell model data (take a look at [CellViewModel]) with
 * ability to update it and calculating [android.database.Cursor] changes in background
 */
abstract class BaseLogAdapter<M, VH : RecyclerView.ViewHolder>(
    private val cursorToCell: (Cursor) -> AbstractCell,
    private val differ: (oldCursor: Cursor, newCursor: Cursor) -> DiffUtil.Callback
) : RecyclerView.Adapter<VH>() {

    /**
     * Current model, read by getItemCount, getItemId and onBindViewHolder; it is replaced only by
     * submitModel.
     */
    var model: CellViewModel.CaughtCell? = null
    var submitJob: Job? = null

    /**
     * Parent of every diff coroutine; as a SupervisorJob it survives a failed child, so later
     * submits can still launch.
     */
    private val job = SupervisorJob()

    // Do not run computation on main thread as it may be very slow
    private val coroutineContext = getDispatcher() + job + StackTraceExceptionHandler()

    init {
        // Ids come from the "_id" column through getIdAt; a closed cursor or missing row gives -1.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) = model?.cursor?.underlyingCursor?.let { cursor ->
        getIdAt(cursor, position)
    } ?: -1

    override fun getItemCount() = model?.count ?: 0

    override fun onBindViewHolder(holder: VH, position: Int) {
        val cursor = model?.cursor?.underlyingCursor
        val detailInfo = model?.detailInfo

        if (cursor != null) {
            // The lock keeps a background diff from moving this cursor between moveToPosition and
            // the read.
            val cell = synchronized(cursor) {
                if (!cursor.isClosed && cursor.moveToPosition(position)) {
                    cursorToCell(cursor)
                } else {
                    null
                }
            }

            if (cell != null) {
                val item = createItem(cell, holder.itemView.context, detailInfo)
                if (item != null) {
                    bindItem(holder, item)
                }
            }
        }
    }

    /**
     * Called when holder should be okay to set up from [cell] row in cursor and optional [detailInfo].
     * If item cannot be created return null.
     */
    abstract fun createItem(
        cell: AbstractCell,
        context: Context,
        detailInfo: CellViewModel.CaughtCell.CellDetailInfo?
    ): M?

    abstract fun bindItem(holder: VH, item: M)

    /**
     * Submit [newModel] and calculate difference in data between old and new one
     * to make items animations and layout updates
     */
    fun submitModel(
        newModel: CellViewModel.CaughtCell,
        scope: CoroutineScope,
        onFinished: (() -> Unit)? = null
    ) {
        val oldModel = model
        // Diffing needs an open old cursor and a new cursor on an attached model; any other case
        // falls back to a full refresh.
        if (oldModel?.cursor == null || oldModel.cursor?.underlyingCursor?.isClosed != false || newModel.isDetached || newModel.cursor?.underlyingCursor == null) {
            newModel.cursor?.inUse = true
            model = newModel

            notifyDataSetChanged()
            onFinished?.invoke()

            oldModel?.cursor?.release()
        } else {
            // Cancels diffs still pending from earlier submits, so a stale result is not applied
            // over this one.
            job.cancelChildren()

            submitJob = scope.launch(coroutineContext) {
                // Make sure that Cursor is not released while we're working with it
                newModel.cursor?.inUse = true

                val diff = suspendCancellableCoroutine<DiffUtil.DiffResult> { cont ->
                    cont.resume(
                        DiffUtil.calculateDiff(
                            differ(
                                newModel.cursor!!.underlyingCursor!!,
                                oldModel.cursor!!.underlyingCursor!!
                            )
                        )
                    ) {
                        // Runs if the coroutine is cancelled before the result is delivered, and
                        // releases the new cursor that was marked in use.
                        newModel.cursor?.release()
                    }
                }

                // Adapter notifications must run on the main thread; setting model here, next to
                // dispatchUpdatesTo, keeps getItemCount in step with the updates.
                withContext(Dispatchers.Main) {
                    model = newModel
                    diff.dispatchUpdatesTo(this@BaseLogAdapter)

                    onFinished?.invoke()
                    oldModel.cursor?.release()
                }
            }
        }
    }

    companion object {

        /**
         * Held in the companion, so all adapters share one single-thread executor and their diffs
         * run one at a time.
         */
        private val dispatcher by lazy { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }
        private fun getDispatcher() = dispatcher
    }

    private class StackTraceExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Uncaught exceptions from diff coroutines are printed here.
            exception.printStackTrace()
        }

    }

    /**
     * Returns null for a closed cursor or an out-of-range position.
     */
    private fun getIdAt(cursor: Cursor, position: Int): Long? = synchronized(cursor) {
        if (!cursor.isClosed && cursor.moveToPosition(position)) {
            cursor.getLongOrNull("_id")
        } else {
            null
        }
    }

}
