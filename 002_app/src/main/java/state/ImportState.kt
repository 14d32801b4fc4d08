package state

import export.model.ImportRequest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the database download and import service is doing, for the screens to show.
 */
object ImportState {
    private val busyFlow = MutableStateFlow(false)
    private val importingFlow = MutableStateFlow(false)
    private val finishedFlow = MutableSharedFlow<ImportRequest>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * True while a database package downloads.
     */
    val busy: StateFlow<Boolean> = busyFlow.asStateFlow()

    /**
     * True while cells are imported into the database.
     */
    val importing: StateFlow<Boolean> = importingFlow.asStateFlow()

    /**
     * Each import once it has finished; only collectors present at that moment see it.
     */
    val finished: SharedFlow<ImportRequest> = finishedFlow.asSharedFlow()

    fun setBusy(busy: Boolean) {
        busyFlow.value = busy
    }

    fun setImporting(importing: Boolean) {
        importingFlow.value = importing
    }

    fun setLastRequest(request: ImportRequest) {
        finishedFlow.tryEmit(request)
    }
}
