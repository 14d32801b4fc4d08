package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import state.ImportState

/**
 * App-wide state shown by the main screen around its tabs.
 */
object AppFlows {

    /**
     * True while a cell database downloads or is imported.
     */
    val isRunning: Flow<Boolean> = combine(ImportState.busy, ImportState.importing) { busy, importing ->
        busy || importing
    }

    /**
     * Items to announce in the main screen's coordinator: each finished import.
     */
    val coordinatorItems: Flow<List<Any>> = ImportState.finished.map { listOf(it) }
}
