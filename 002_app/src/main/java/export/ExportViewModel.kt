/*
 * Holds the export screen's filter, format and sort choices as LiveData seeded from the
 * repository, and relays export progress from repository callbacks. It registers itself as an
 * export listener on construction and unregisters in onCleared, so onExportStarted and
 * onExportFinished become Loading and Done values on progress. export builds a request from the
 * three current values and hands it to the repository.
 */
package export

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.importer.ExportRepository
import app.state.UiState
import export.model.ExportRequest
import export.model.ExportRequest.FilterType
import export.model.ExportRequest.FormatType
import export.model.ExportRequest.SortType
import export.model.ExportResult

/**
 * As of nature how our import/export is designed there is only single
 * way how to manage its states so ex/import states lies in its
 * repository
 */
class ExportViewModel(
    private val repo: ExportRepository
) : ViewModel(), ExportRepository.ExportListener {

    /**
     * Seeded once from the repository, and export later unwraps these with !!, so the repository
     * getters must not return null.
     */
    private val filterState = MutableLiveData(repo.getExportFilter2())

    private val formatState = MutableLiveData(repo.getExportFormat2())

    private val sortState = MutableLiveData(repo.getExportSortOrder2())

    val filter: LiveData<FilterType>
        get() = filterState

    val format: LiveData<FormatType>
        get() = formatState

    val progress = MutableLiveData<UiState<ExportResult>>()

    val sort: LiveData<SortType>
        get() = sortState

    init {
        repo.listeners.add(this)
    }

    override fun onExportStarted(request: ExportRequest) {
        // Loading carries the request with zero cells and no share uri yet. The value is assigned
        // directly, so these callbacks must arrive on the main thread.
        progress.value = UiState.Loading(ExportResult(request, 0, null))
    }

    override fun onExportFinished(result: ExportResult) {
        progress.value = UiState.Done(result)
    }

    fun export() {
        repo.exportAsync(
            ExportRequest(
                filter = filterState.value!!,
                format = formatState.value!!,
                sort = sortState.value!!
            )
        )
    }

    fun setFilter(filter: FilterType) {
        // Only the in-memory state changes here; nothing is written back to the repository.
        filterState.value = filter
    }

    fun setFormat(format: FormatType) {
        formatState.value = format
    }

    fun setSort(format: SortType) {
        sortState.value = format
    }

    override fun onCleared() {
        repo.listeners.remove(this)
    }

}
