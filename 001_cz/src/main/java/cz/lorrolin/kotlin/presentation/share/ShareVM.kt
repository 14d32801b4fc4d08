/*
 * Feeds cell rows for sharing into the parent view model's flow, and restarts the query each time
 * a refresh bumps the internal state. Each emitted cursor is paired with the state that started
 * its query, turned into a caught cell, and scanned for row ids. Those ids wait in pending until
 * refresh copies them into ids. readModels turns a cursor's mcc and mnc columns into a set of
 * network codes.
 */
package cz.lorrolin.kotlin.presentation.share

import android.database.Cursor
import androidx.lifecycle.viewModelScope
import cz.lorrolin.kotlin.db.CellCategory
import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.presentation._cell.CellViewModel
import cz.lorrolin.kotlin.repo.LogRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.util.getIntOrNull
import cz.lorrolin.kotlin.util.getLongOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ShareVM(
        repo: LogRepository,
        opRepo: OperatorsRepository
) : CellViewModel(opRepo) {

    /**
     * Filled only by refresh, from the ids of the latest query result.
     */
    val ids = ArrayList<Long>()

    /**
     * If [ShareState.count] is changed that automatically means something new is inside [ids].
     */
    private val state = MutableStateFlow(ShareState(0, true))

    /**
     * Ids read from the most recently emitted cursor, held back until refresh exposes them.
     */
    private var pending = emptyList<Long>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // flatMapLatest drops the running query whenever state changes, so each cursor is
            // paired with the state that started it.
            state.flatMapLatest { repo.queryAllCells().map { c -> CursorModel(c, it) } }
                    .map { createCell(it.cursor, CellCategory.CAUGHT, it.model.tryMarkLoaded()) }
                    .onEach {
                        // With no closeable or underlying cursor, pending becomes empty; rows
                        // whose _id is null are skipped.
                        pending = it.getCloseableCursor()?.getUnderlyingCursor()?.let { c ->
                            ArrayList<Long>().apply {
                                if (c.moveToFirst()) {
                                    do {
                                        val id = c.getLongOrNull("_id")
                                        if (id != null)
                                            add(id)
                                    } while (c.moveToNext())
                                }
                            }

                        } ?: emptyList()
                    }
                    .collect(getFlow())
        }
    }

    fun refresh() {
        // ids is filled before state changes, so a new count always comes with the new ids.
        ids.clear()
        ids.addAll(pending)
        state.value = state.value.next()
    }

    override fun readModels(cursor: Cursor?): Collection<PlmnCode> {
        return cursor?.let {
            LinkedHashSet<PlmnCode>().apply {
                if (it.moveToFirst()) {
                    do {
                        // A null mcc or mnc becomes Int.MAX_VALUE before the lookup; codes for
                        // which fromValues returns null are dropped, and the linked set removes
                        // duplicates while keeping row order.
                        val mcc = it.getIntOrNull("mcc") ?: Int.MAX_VALUE
                        val mnc = it.getIntOrNull("mnc") ?: Int.MAX_VALUE
                        Network2.fromValues(mcc, mnc)?.let { plmn -> add(plmn) }
                    } while (it.moveToNext())
                }
            }
        } ?: emptySet()
    }

    /**
     * Represents internal ViewModel state.
     *
     * @param count Number of refreshes requested so far
     */
    internal class ShareState(
            val count: Int,
            var loaded: Boolean = false
    ) {
        /**
         * The new state starts unloaded, so count 0 becomes count 1 with loaded false.
         */
        fun next() = ShareState(count + 1)

        /**
         * Returns the inverse of the old loaded value, then sets loaded: on ShareState(1) the
         * first call yields true and every later call yields false.
         */
        fun tryMarkLoaded() = (!loaded).also { loaded = true }

    }

    internal class CursorModel(
            val cursor: Cursor?,
            val model: ShareState
    )
}
