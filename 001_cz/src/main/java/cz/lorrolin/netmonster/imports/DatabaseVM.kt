/*
 * Holds app-wide import and export state as flows: two private flags feed a combined busy signal,
 * and a list collects pending import requests. Callers set the flags around their work and add
 * requests as they arrive. ImportSnackbar reads the list and then empties it through
 * clearRequests.
 */
package cz.lorrolin.netmonster.imports

import export.model.ImportRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

object DatabaseVM {
    private val isImporting = MutableStateFlow(false)
    private val isExporting = MutableStateFlow(false)

    /**
     * Each flag starts false, so this emits at once, and it emits true while either flag is set;
     * for example, importing true and exporting false gives true.
     */
    val working: Flow<Boolean> = combine(isImporting, isExporting) { importing, exporting ->
        importing || exporting
    }

    private val requests = MutableStateFlow<List<ImportRequest>>(emptyList())

    fun clearRequests() {
        requests.value = emptyList()
    }
    fun getRequests(): StateFlow<List<ImportRequest>> = requests.asStateFlow()
    fun addRequest(request: ImportRequest) {
        // Builds a new list instead of changing the held one, so the flow's value changes and
        // collectors see the longer list; for example, [a] becomes [a, b].
        val list = requests.value.toMutableList()
        list.add(request)
        requests.value = list
    }

    fun setImporting(value: Boolean) {
        isImporting.value = value
    }
    fun setExporting(value: Boolean) {
        isExporting.value = value
    }
}
