package cz.lorrolin.kotlin.presentation.log

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

class CursorMapper(
    private val collector: FlowCollector<LogRecord>,
    private val uiState: LogUiState
) : FlowCollector<Cursor> {

    /**
     * Wraps each [Cursor] together with the UI state.
     */
    override suspend fun emit(value: Cursor) {
        // Emits exactly one record per cursor, in source order.
        collector.emit(LogRecord(value, uiState))
    }

}
