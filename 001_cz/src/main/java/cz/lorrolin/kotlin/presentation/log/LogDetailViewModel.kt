/*
 * Keeps the screen state for one stored log. It merges that log's cell with its NSA NR cells from
 * two database streams and looks up the operator for the cell. It draws a map pin once and
 * publishes the result as LiveData. The pin data and the detail rows are computed inside each new
 * state copy. Deleting a log runs on a background dispatcher.
 */
package cz.lorrolin.kotlin.presentation.log

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.log.model.LogMapModel
import app.request.NsaNrCell
import cz.lorrolin.kotlin.db.CellCategory
import cz.lorrolin.kotlin.db.cell.CellCache
import cz.lorrolin.kotlin.model.Event
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.presentation.log.mapper.CellToLogDetail
import cz.lorrolin.kotlin.presentation.map.marker.PinDrawableGenerator
import cz.lorrolin.kotlin.repo.LogDetailRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.model.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Model for loading detail of one log.
 */
class LogDetailViewModel(
  private val logId: Long,
  private val cellTable: CellCategory,
  private val logDetailRepository: LogDetailRepository,
  private val operatorsRepo: OperatorsRepository,
  private val nsaNrDao: CellCache,
  context: Application,
) : ViewModel() {

  /**
   * Every field starts empty, and only the collector in init replaces this state. Because combine
   * waits for a first value from both streams, uiState stays empty until each stream has emitted.
   */
  private val stateFlow = MutableStateFlow(
    LogDetailState(
      context = context,
      loading = false,
      provider = null,
      cell = null,
      pinBitmap = null,
      nsaNrCells = emptyList(),
      geolocationResult = null
    )
  )

  private val markerFactory = PinDrawableGenerator(context)

  /**
   * State packaged for view
   */
  val uiState = stateFlow.asLiveData()

  init {
    // Dispatchers.Default keeps the operator lookup and the bitmap drawing off the main thread.
    // This collection runs until the ViewModel is cleared.
    viewModelScope.launch(Dispatchers.Default) {
      combine(
        logDetailRepository.observeCell(logId, cellTable),
        nsaNrDao.observeNsaCells(logId)
      ) { cell, nsaNrCells -> cell to nsaNrCells }
        .collect { (cell, nsaNrCells) ->
          val plmn = cell?.cellModel
          // If the cell or its cellModel is null, the provider is null. Colours then fall back to
          // black, both here and in pinData.
          val provider = plmn?.let { operatorsRepo.getOperator(it) }

          stateFlow.update {
            // Load pin once
            var bitmap = it.pinBitmap
            // The pin is drawn only while none exists, so a later emission with a different
            // operator colour keeps the first bitmap. A cell with no network type gets no pin.
            if (bitmap == null && cell != null) {
              val type = cell.networkType
              if (type != null) {
                val color = provider?.colorOrNull ?: Color.BLACK
                bitmap = markerFactory.makeTechnologyIcon(false, color, type)
              }
            }

            it.copy(
              cell = cell,
              nsaNrCells = nsaNrCells,
              provider = provider,
              pinBitmap = bitmap
            )
          }
        }
    }
  }

  /**
   * Deletes log with given [id]
   */
  fun deleteLog(id: Long) = viewModelScope.launch(Dispatchers.Default) {
    // This deletes by the id passed in, not by logId, from the table this model observes.
    logDetailRepository.deleteCell(id, cellTable)
  }

  data class LogDetailState(
    val loading: Boolean = false,
    val cell: AbstractCell? = null,
    val nsaNrCells: List<NsaNrCell> = emptyList(),
    val provider: Provider? = null,
    val geolocationResult: Event<Boolean>? = null,
    val pinBitmap: Bitmap? = null,
    val context: Application
  ) {

    /**
     * This uses the first position with usable coordinates, and a missing accuracy becomes 0. As a
     * property initializer, it is worked out again for every copy of the state.
     */
    val pinData = cell
      ?.positions
      ?.firstOrNull {
        it.toCoordinates() != null
      }
      ?.let { l ->
        LogMapModel(
          location = l.toCoordinates()!!,
          accuracy = l.accuracyValue ?: 0,
          type = cell.networkType,
          color = provider?.colorOrNull ?: Color.BLACK,
          icon = pinBitmap
        )
      }

    /**
     * showContentFull takes its value from loading, which this class only ever sets to false. A
     * null result from the mapper becomes an empty list.
     */
    val providerInfo = if (cell == null) {
      emptyList()
    } else {
      CellToLogDetail.createLogDetails(
        cell = cell,
        nsaNrCells = nsaNrCells,
        provider = provider,
        context = context,
        showContentFull = loading
      ).orEmpty()
    }

  }

}
