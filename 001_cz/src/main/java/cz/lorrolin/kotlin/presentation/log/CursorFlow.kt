package cz.lorrolin.kotlin.presentation.log

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CursorFlow(
    private val source: Flow<Cursor>,
    private val uiState: LogUiState
) : Flow<LogRecord> {

    /**
     * Forwards cursors paired with the UI state they were queried for
     */
    override suspend fun collect(collector: FlowCollector<LogRecord>) {
        // Every cursor from the source is tagged with the same state passed in here.
        source.collect(CursorMapper(collector, uiState))
    }

}
