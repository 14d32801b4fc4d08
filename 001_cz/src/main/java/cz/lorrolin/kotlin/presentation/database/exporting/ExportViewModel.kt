/*
 * Holds the export settings and progress for ExportFragment and starts exports through
 * ExportRepository. The three settings start from the repository's saved values and change only
 * through the setters. submit packs their current values into an ExportRequest. For its whole life
 * the model is registered as the repository's export listener, turning start and finish callbacks
 * into Loading and Done values of progress.
 */
package cz.lorrolin.kotlin.presentation.database.exporting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.lorrolin.kotlin.repo.cell.ExportRepository
import app.model.ExportRequest
import app.model.ExportResult
import app.resource.Resource

class ExportViewModel(
        private val repo: ExportRepository
) : ViewModel(), ExportRepository.ExportListener {

    private val _filter = MutableLiveData(repo.getSavedFilter())
    private val _format = MutableLiveData(repo.getSavedFormat())
    private val _grouping = MutableLiveData(repo.getSavedSortOrder())

    val filter: LiveData<ExportRequest.ExportFilter>
        get() = _filter
    val format: LiveData<ExportRequest.ExportFormat>
        get() = _format
    val grouping: LiveData<ExportRequest.CellSortOrder>
        get() = _grouping

    val progress = MutableLiveData<Resource<ExportResult>>()

    init {
        // Registered at construction, so callbacks for any export reach this model.
        repo.listeners += this
    }

    override fun onExportFinished(result: ExportResult) {
        progress.value = Resource.Done(result)
    }

    override fun onExportStarted(request: ExportRequest) {
        // The loading value carries the request with zero exported cells and no share uri;
        // assigning value requires the main thread.
        progress.value = Resource.Loading(ExportResult(request, 0, null))
    }

    override fun onCleared() {
        super.onCleared()
        // Without this removal the repository would keep referencing the cleared model.
        repo.listeners -= this
    }

    /**
     * Passes all values to repository and runs export then
     */
    fun submit() {
        // Each setting must be non-null here or the !! throws NullPointerException; the last
        // request field is passed as null.
        repo.exportAsync(
                ExportRequest(
                        filter.value!!,
                        format.value!!,
                        grouping.value!!,
                        null
                )
        )
    }

    fun setFilter(filter: ExportRequest.ExportFilter) {
        _filter.value = filter
    }

    fun setFormat(format: ExportRequest.ExportFormat) {
        _format.value = format
    }

    fun setGrouping(format: ExportRequest.CellSortOrder) {
        _grouping.value = format
    }

}
