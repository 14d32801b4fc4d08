package app.list

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.cell.ui.Prefs
import app.model.CollectableCursor
import cell.SavedCell
import cell.db.ImportsDao
import cz.lorrolin.kotlin.db.CellTable
import app.cursor.getLongOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import repo.LogRepository
import source.CursorSource.CursorModel

/**
 * Cells of [table] matching [selection] (the search screen's rules), newest first among logged
 * cells; the list is read again when the table changes.
 */
class SearchResultViewModel(
    selection: String,
    table: CellTable,
    private val logs: LogRepository,
    imports: ImportsDao,
    prefs: Prefs,
) : ViewModel() {

    /**
     * True from the start of a query until its cursor is handed on.
     */
    val loadingState = MutableLiveData(false)

    val cells = when (table) {
        CellTable.CAUGHT -> logs.dao.observeCursor(selection, null, "date DESC, _id DESC")
        CellTable.IMPORTED -> imports.observeCursor(selection, null, null)
    }
        .onStart { loadingState.postValue(true) }
        .map { cursor -> toModel(cursor, table, prefs.logOperator.value) }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    private fun toModel(cursor: Cursor?, table: CellTable, mode: Int): CursorModel {
        loadingState.postValue(true)
        // Logged cells carry the date of each row for the date headers.
        val dates = if (cursor != null && table == CellTable.CAUGHT) {
            List(cursor.count) { if (cursor.moveToPosition(it)) cursor.getLongOrNull("date") ?: -1L else -1L }
        } else {
            emptyList()
        }
        return CursorModel(
            collectable = cursor?.let { CollectableCursor(it, false) },
            count = cursor?.count ?: 0,
            extras = CursorModel.Extras(dates, mode),
        ).also { loadingState.postValue(false) }
    }

    /**
     * The cell's guessed location is accepted.
     */
    fun onItemClick(cell: SavedCell) {
        viewModelScope.launch(Dispatchers.IO) { logs.updateLocation(cell) }
    }

    /**
     * The cell's guessed location is rejected.
     */
    fun onItemLongClick(cell: SavedCell) {
        viewModelScope.launch(Dispatchers.IO) { logs.resetLocation(cell) }
    }
}
