package app.binding

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.cursor.getLongOrNull
import app.model.CollectableCursor
import cz.lorrolin.kotlin.repo.ShareRepository
import cz.lorrolin.netmonster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.withIndex
import repo.LogRepository
import source.CursorSource.CursorModel

class ShareViewModel(
    private val repository: ShareRepository,
    context: Context,
    logs: LogRepository,
) : ViewModel() {

    /**
     * Ids of the logged cells picked on the list screen.
     */
    val selectedIds = ArrayList<Long>()

    /**
     * Ids of the newest cursor's rows, which [selectAll] picks.
     */
    private var pending = emptyList<Long>()

    /**
     * Each [selectAll] starts the query again, so every row is bound anew with its check box.
     */
    private val refreshes = MutableStateFlow(0)

    // Logged cells, newest first; the first cursor after each refresh replaces the list without a diff.
    val items = refreshes
        .flatMapLatest { logs.observeCellCursor().withIndex() }
        .map { (index, cursor) ->
            pending = cursor?.let { c -> List(c.count) { if (c.moveToPosition(it)) c.getLongOrNull("_id") else null } }
                ?.filterNotNull().orEmpty()
            CursorModel(cursor?.let { CollectableCursor(it, false) }, cursor?.count ?: 0, forceReplace = index == 0)
        }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    fun selectAll() {
        selectedIds.clear()
        selectedIds.addAll(pending)
        refreshes.value++
    }

    /**
     * Empty until cellIds is set, so hintText emits nothing before.
     */
    private val selectedCellIds = MutableLiveData<List<Long>>()

    // Name of the cell when exactly one is selected (if known), otherwise the number of selected cells
    val hintText = selectedCellIds.asFlow()
        .map {
            if (it.size == 1) {
                // A single cell without a known name falls back to the count text.
                repository.findCellName(it[0]) ?: context.resources.getQuantityString(
                    R.plurals.share_x_cells,
                    it.size,
                    it.size
                )
            } else {
                context.resources.getQuantityString(
                    R.plurals.share_x_cells,
                    it.size,
                    it.size
                )
            }
        }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    var cellIds: List<Long>
        get() = selectedCellIds.value.orEmpty()
        set(idsOfSavedCells) {
            // Lists compare by content, so resending the same ids is skipped and the name lookup
            // does not rerun.
            if (idsOfSavedCells != selectedCellIds.value) {
                selectedCellIds.value = idsOfSavedCells
            }
        }

    /**
     * Null while no ids are set, or when sendCells returns null.
     */
    fun share(author: String, description: String?, desiredUrl: String?) = selectedCellIds.value?.let {
        repository.sendCells(author, description, desiredUrl, it)?.asLiveData()
    }


}
