/*
 * Builds the state for one logged cell's detail screen. On creation it observes the cell with this
 * log id in the given table and looks up its operator by network code. It pairs that with the NSA
 * NR cells stored under the same parent id and pushes each combined result into a state flow,
 * exposed as LiveData. The pin bitmap is made once and kept through later updates, and Model
 * derives the map marker and detail rows from its fields.
 */
package app.logdetail

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.log.LogMapModel
import app.logdetail2.CellToLogDetail
import app.model.Operator
import app.model.StateHolder
import cell.CellInfoBase
import cell.db.CellDao3
import cell.lookup.NsaNrCell
import cz.lorrolin.kotlin.db.CellTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import marker.PinDrawableGenerator
import repo.CellRepository
import repo.OperatorsRepository

class LogDetailViewModel(
    private val logId: Long,
    private val cellTable: CellTable,
    private val cellRepo: CellRepository,
    private val operatorsRepo: OperatorsRepository,
    private val nsaNrDao: CellDao3,
    context: Application,
) : ViewModel() {

    /**
     * Starts with no cell, so observers see an empty model until the first emission; Model keeps
     * the Application because the detail row conversion takes a context.
     */
    private val stateFlow = MutableStateFlow(Model(context = context))
    private val bitmapFactory = PinDrawableGenerator(context)

    /**
     * State to output
     */
    val state: LiveData<Model> = stateFlow.asLiveData()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            val cellFlow = cellRepo.observeCell(logId, cellTable)
                .map { cell ->
                    val plmn = cell?.plmn
                    // The operator lookup needs a network, so a cell without one, or a missing
                    // cell, gets no provider.
                    val provider = if (cell != null && plmn != null) {
                        operatorsRepo.get(plmn)
                    } else {
                        null
                    }
                    cell?.withState(provider)
                }
            val nsaNrFlow = nsaNrDao.observeCellsByParent(logId)
            // combine emits only after both flows have emitted once, then on every change of
            // either, pairing the newest cell with the newest NSA NR list.
            combine(cellFlow, nsaNrFlow) { cell, nsaNr ->
                cell to nsaNr
            }.collect { (cell, nsaNr) ->
                stateFlow.update { model ->
                    var bitmap = model.pinBitmap
                    // Checking the previous bitmap means the pin is drawn only for the first
                    // non-null cell; later emissions keep it even if color or technology change.
                    if (cell != null && bitmap == null) {
                        // Create bitmap synchronously.
                        // We're also not in UI thread so we can create bitmap synchronously
                        val color = cell.cellPosition?.color ?: android.graphics.Color.BLACK
                        bitmap = bitmapFactory.createTechnologyPin(false, color, cell.technology)
                    }
                    model.copy(cell = cell, nsaNrCells = nsaNr, provider = cell?.cellPosition, pinBitmap = bitmap)
                }
            }
        }
    }

    /**
     * Delete this cell from logs
     */
    fun delete(cellId: Long): Job {
        // Runs on the IO dispatcher, off the main thread; callers can join the returned Job to
        // wait until the deletion finishes.
        return viewModelScope.launch(Dispatchers.IO) {
            cellRepo.delete(cellId, cellTable)
        }
    }

    data class Model(
        val loading: Boolean = false,
        val cell: CellInfoBase? = null,
        val nsaNrCells: List<NsaNrCell> = emptyList(),
        val provider: Operator? = null,
        val geolocationResult: StateHolder<Boolean>? = null,
        val pinBitmap: Bitmap? = null,
        val context: Application,
    ) {
        /**
         * Takes the first position with a non-null geo point, which is why the !! below cannot
         * fail; accuracy falls back to 0 and color to black, and there is no marker when no such
         * position exists.
         */
        val marker = cell?.positions?.firstMatching { it.toGeoPoint() != null }?.let { pos ->
            LogMapModel(
                gps = pos.toGeoPoint()!!,
                accuracy = pos.accuracy ?: 0,
                technology = cell.technology,
                color = provider?.color ?: Color.BLACK,
                pinBitmap = pinBitmap,
            )
        }
        /**
         * Without a cell this is an empty list; the loading flag is passed through to the
         * converter unchanged.
         */
        val nsaNrItems =
            cell?.let { CellToLogDetail.toLogDetails(it, nsaNrCells, context, loading) }
                ?: emptyList()
    }
}
