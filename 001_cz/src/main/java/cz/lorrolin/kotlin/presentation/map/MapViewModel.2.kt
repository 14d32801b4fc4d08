/*
 * Backs the map screen: it turns the map position, the technology and operator filters and the
 * processor data into pin lists, builds the filter description texts, and follows manta data for a
 * selected LTE cell. setProjection feeds a throttled shared flow. That flow is combined with the
 * technology state, the operator state and the processor data flow, deduplicated, and switched by
 * flatMapLatest into a cursor query. The query's rows become MainCell lists, which are split by
 * PLMN into active and inactive pins on modelFlow. Selecting pins starts manta observation under
 * mantaJob, which writes mapState and latestValue; latestValue then feeds the changed flag of
 * later models. onCleared closes the last cursor and stops manta collection.
 */
package cz.lorrolin.kotlin.presentation.map

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.geo.Gps
import cz.lorrolin.kotlin.manta.MantaProcessor
import cz.lorrolin.kotlin.manta.db.MantaDao
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.MainCell
import cz.lorrolin.kotlin.presentation.base.filter.FilterOperatorsViewModel
import cz.lorrolin.kotlin.presentation.base.filter.OperatorFilter
import cz.lorrolin.kotlin.presentation.edit.MantaUiState
import cz.lorrolin.kotlin.repo.CellLocationRepo
import cz.lorrolin.kotlin.repo.LogRepository
import cz.lorrolin.kotlin.repo.MapRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.util.cancelIfActive
import cz.lorrolin.kotlin.util.log.debug
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.getMapLayerCentering
import cz.lorrolin.netmonster.utils.getMapLayerType
import cz.lorrolin.netmonster.utils.getMapOperators
import cz.lorrolin.netmonster.utils.getMapTechnologies
import cz.lorrolin.netmonster.utils.setMapOperators
import cz.lorrolin.netmonster.utils.setMapTechnologies
import cz.lorrolin.netmonster.utils.toSlotNumber
import dbutil.closeSafely
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import mappin.MapCentering
import app.map.pin.Pin
import app.map.pin.ShownPin

/**
 * Silences the StaticFieldLeak lint check for the Context held by this view model.
 */
@SuppressLint("StaticFieldLeak")
class MapViewModel(
    private val context: Context,
    private val savedDao: CellDao2,
    private val mantaDao: MantaDao,
    private val mantaProcessor: MantaProcessor,
    private val subscription: CellLocationRepo,
    repo: LogRepository,
    mapRepo: MapRepository,
    opRepo: OperatorsRepository,
    processor: Processor
) : FilterOperatorsViewModel(repo, opRepo, getMapOperators()) {

    /**
    * Selected pins
    */
    val pins = MutableLiveData<ShownPin?>(null)

    /**
     * Cached cursor that we close in [onCleared]
     */
    private var cursor: Cursor? = null

    /**
     * Latest manta value of the selected cell
     */
    private var latestValue: Double? = null

    /**
     * Parent job of the manta observation
     */
    private val mantaJob = SupervisorJob()

    /**
     * The manta coroutines have mantaJob as their parent rather than the viewModelScope job, so
     * cancelling the scope alone would not stop them; they are cancelled here explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        cursor?.closeSafely()
        mantaJob.cancel()
    }

    /**
     * Reset states
     */
    fun reset() {
        // Writes only when a selection exists, so pins observers are not notified of a second
        // null.
        if (pins.value != null) {
            pins.value = null
        }
        setManta(null)
    }

    /**
     * Observes manta data of the saved cell with [id] or clears them
     */
    private fun setManta(id: Long?) {
        // Observation needs both an id and an active subscription; an LTE cell selected while the
        // subscription is inactive ends in the clearing branch.
        if (id != null && subscription.active.value) {
            // cancelChildren stops the previous observation but keeps mantaJob usable; cancelling
            // mantaJob itself would make every later launch under it start already cancelled.
            mantaJob.cancelChildren()
            // Passing mantaJob in the context replaces the scope's job as parent, so only mantaJob
            // controls this coroutine's lifetime.
            viewModelScope.launch(Dispatchers.IO + mantaJob) {
                savedDao.getById(id)?.takeIf { it.areaId != null && it.cellModel != null }?.let { cell ->
                    debug("${cell.id} | ${cell.technology} | ${cell.areaId} | ${cell.cellModel?.mcc} | ${cell.cellModel?.mnc}", this@MapViewModel)
                    // A saved cell without areaId or cellModel is not observed.
                    mantaDao.observeCells(
                        cell.areaId!!,
                        cell.cellModel!!.mcc,
                        cell.cellModel!!.mnc
                    ).collect { list ->
                        val mantaLatest = mantaProcessor.toLatest(list)
                        // Assigned even when toLatest returns null, which resets latestValue to
                        // null (treated as 0 in the changed check). mapState is only replaced for
                        // a non-null result, so the previously shown manta stays.
                        latestValue = mantaLatest?.latestValue
                        mantaLatest?.let { mantaCell ->
                            mapState.value = mapState.value.copy(manta = mantaCell)
                        }
                    }
                }
            }
        } else {
            mantaJob.cancelChildren()
            // Replaces the whole state with a fresh MantaUiState, dropping any manta shown before.
            mapState.update { MantaUiState() }
        }
    }

    /**
     * Currently selected [MapCentering]
     */
    private val centeringState = MutableStateFlow(
        MapCentering.entries[getMapLayerCentering()]
    )
    val centeringLiveData = centeringState.asLiveData()

    /**
     * Currently selected map zoom level (provider depended)
     */
    private val zoomState = MutableStateFlow(
        getMapLayerType().toSlotNumber()
    )
    val zoomLiveData = zoomState.asLiveData()

    /**
     * @see setProjection
     */
    private val projectionFlow = MutableSharedFlow<Projection>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * @see setTechnologies
     */
    private val technologiesState = MutableStateFlow(
        getMapTechnologies()
    )

    /**
     * @see setOperators
     */
    private val operatorsState = MutableStateFlow(
        getMapOperators()
    )

    /**
     * @see pins
     */
    private val modelFlow = MutableSharedFlow<Model>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Replay 1 with DROP_OLDEST means tryEmit from the collector never fails, and an observer that
     * attaches later still gets the last Model.
     */
    val modelLiveData = modelFlow.asLiveData()

    private val inputFlow = MutableSharedFlow<OperatorFilter>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val filterFlow = MutableSharedFlow<Filter>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Replays the last Filter to observers in the same way as modelLiveData.
     */
    val filterLiveData = filterFlow.asLiveData()

    /**
     * Written from IO coroutines in setManta and in the LTE-clearing collector; a StateFlow value
     * can be set from any thread.
     */
    private val mapState = MutableStateFlow(MantaUiState())
    val mapStateLiveData = mapState.asLiveData()

    /**
     * Holds the rounded center and the truncated radius, so data-class equality lets
     * distinctUntilChanged ignore tiny map moves.
     */
    private data class Projection(
        val center: GeoPoint,
        val radius: Long
    )

    /**
     * Updates currently selected map centering
     */
    fun setCentering(centering: MapCentering) {
        centeringState.value = centering
    }

    /**
     * Updates currently visible map source zoom level
     */
    fun setZoom(zoom: Int) {
        zoomState.value = zoom
    }

    /**
     * Updates currently selected operators on the map
     */
    fun setOperators(operators: List<PlmnCode>) {
        setMapOperators(operators)
        operatorsState.value = operators
    }

    private var projectionJob: Job? = null
    private var pendingProjection: Projection? = null

    /**
     * Base for which we load map data
     */
    fun setProjection(gps: GeoPoint, radius: Double, immediate: Boolean) {
        // Example: latitude 50.08764 becomes 50.088 under HALF_EVEN at scale 3, and a radius of
        // 1234.9 becomes 1234 because toLong truncates.
        val value = Projection(
            Gps(BigDecimal(gps.latitude).setScale(3, RoundingMode.HALF_EVEN).toDouble(), BigDecimal(gps.longitude).setScale(3, RoundingMode.HALF_EVEN).toDouble()),
            radius.toLong()
        )

        if (immediate) {
            // Cancels a running throttle timer so it cannot emit its older pending value after
            // this fresh one.
            projectionJob?.cancelIfActive()
            projectionFlow.tryEmit(value)
        } else {
            // Non-immediate calls are throttled. The first call starts a 200 ms timer, and when
            // it ends the latest value received so far is emitted.
            pendingProjection = value
            // Calls at 0, 50 and 150 ms give a single emission at 200 ms carrying the 150 ms
            // value; a call at 250 ms finds the job completed and starts a new timer.
            if (projectionJob == null || projectionJob!!.isCompleted) {
                projectionJob = viewModelScope.launch {
                    delay(200)
                    // pendingProjection is read when the timer ends, not when it starts, which is
                    // why the latest value wins.
                    pendingProjection?.let { projectionFlow.tryEmit(it) }
                }
            }
        }
    }

    /**
     * Loads cells for the current projection and filters and exposes them as [Model]
     */
    init {
        // Init blocks run after the property initializers written above them, so every flow
        // combined here already exists.
        viewModelScope.launch(Dispatchers.IO) {
            // combine waits until every source has emitted once. The state flows start with
            // values, so the first Model appears after the first projection and the first
            // processor data.
            combine(
                projectionFlow,
                technologiesState,
                operatorsState,
                processor.getDataFlow()
            ) { projection, technologies, operators, filterInput ->
                DistinctInput(
                    projection,
                    technologies,
                    operators,
                    filterInput.visible?.map { it.id } ?: emptyList()
                )
            }.distinctUntilChanged { old, new ->
                old == new
            }.flatMapLatest { input ->
                flow {
                    // With no visible cell ids, no query runs and an empty cell list is emitted,
                    // so the map shows no pins.
                    if (!input.cellIds.isNullOrEmpty()) {
                        // The previous cursor is closed before a new one is opened. If
                        // getCellsCursor returns null, the flow ends without emitting, and the
                        // previous Model stays.
                        cursor?.closeSafely()
                        val c = mapRepo.getCellsCursor(
                            input.projection.center,
                            input.projection.radius,
                            input.technologies,
                            input.operators,
                            input.cellIds
                        ) ?: return@flow
                        // Kept in the field so onCleared can close the most recent cursor.
                        cursor = c

                        val data = mutableListOf<MainCell>()
                        // Walks every row; rows that getCell maps to null are skipped.
                        while (c.moveToNext()) {
                            mapRepo.getCell(c)?.let { data += it }
                        }
                        emit(
                            Input(
                                input.projection,
                                input.technologies,
                                input.operators,
                                data
                            )
                        )
                    } else {
                        emit(Input(input.projection, input.technologies, input.operators, emptyList()))
                    }
                }
            }.collect { input ->
                val items = input.mainCells
                    .groupBy { it.operatorInfo.getPlmnCode() }
                    .mapValues { it.value.toAreas() }
                // Active pins follow the order of input.operators; a selected operator with no
                // cells adds nothing.
                val active = input.operators
                    .mapNotNull { items[it] }
                    .flatten()


                // Every PLMN group not among the selected operators becomes inactive.
                val inactive = items.filter { it.key !in input.operators }
                    .flatMap { item ->
                        item.value
                    }

                // True as soon as one active area center lies farther from the projection center
                // than latestValue; with no manta value, any positive distance sets it.
                val changed = active.any { (item, m) ->
                    val current = input.projection.center.distanceTo(item.center)
                    // A missing or negative latestValue counts as 0. For example, latestValue 500
                    // with maxDistance 1000 gives 0.5, and the flag is set if any active area
                    // center lies farther than 0.5 of maxDistance from the projection center.
                    val percent = max(latestValue ?: 0.0, 0.0) / m.maxDistance
                    return@any current / m.maxDistance > percent
                }

                // One Model is emitted for each loaded input, even when its lists equal the
                // previous ones.
                modelFlow.tryEmit(
                    Model(active, inactive, changed)
                )
            }
        }
    }

    /**
     * Description (texts) for chosen technologies and operators
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Active-operator lists equal to repo.getLastNot() are dropped before they reach the
            // text building.
            repo.getActive().filter { it != repo.getLastNot() }
                .map { items ->
                    items.map { it.code }
                }.combine(technologiesState) { networks, technologies ->
                    networks to technologies
                }.map { (networks, technology) ->
                    val anyTech = technology.size != NetworkType.values().size - 1
                    // anyTech, set just above, is true whenever the selection size differs from
                    // the NetworkType entry count minus one. With N entries, selecting exactly N-1
                    // gives "all" and no technology text. No active operators means every
                    // operator, so the operator text also becomes "all".
                    val anyMnc = networks.isEmpty()

                    // Each code shows its compact operator name with the first letter capitalized,
                    // or the code's own toString when opId() returns null; the parts are joined by
                    // toTextByCommas.
                    val operatorsStr = if (anyMnc) {
                        context.getString(R.string.filter___all)
                    } else {
                        networks.map { mnc ->
                            mnc.opId()?.let { opRepo.getCompactName(it).replaceFirstChar { char -> char.uppercase() } }
                                ?: mnc.toString()
                        }.toTextByCommas()
                    }

                    val tMnc = if (anyTech) {
                        // Short names are sorted, so the text does not depend on the order of
                        // selection.
                        technology.map { it.toShortDisplayString() }.sorted().joinToString(" ")
                    } else {
                        context.getString(R.string.filter___all)
                    }
                    // active is not passed and takes its default, technologyActive ||
                    // operatorsActive.
                    Filter(anyTech, !anyMnc, technologies = tMnc, operators = operatorsStr)
                }.collect { filter ->
                    filterFlow.tryEmit(filter)
                }
        }
    }

    /**
     * Clears manta data once LTE is filtered out or the input is hidden
     */
    init {
        // Only clears the state. A later return of LTE or visibility does not restore manta, which
        // comes back only when a pin is selected again.
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                technologiesState,
                inputFlow
            ) { technologies, input ->
                technologies to input
            }.collect { (technologies, input) ->
                if (!technologies.contains(NetworkType.LTE) || !input.isVisible) {
                    mapState.value = MantaUiState()
                }
            }
        }
    }

    /**
     * Updates list of [NetworkType] to filter.
     */
    fun setTechnologies(technologies: List<NetworkType>) {
        // The selection is stored through setMapTechnologies before the state changes, so the
        // store already holds it when collectors react.
        setMapTechnologies(technologies)
        technologiesState.value = technologies
    }

    /**
     * Sets multiple [pins]
     */
    fun onPinsSelected(pins: List<Pin>) {
        // Sets LiveData directly, so this must be called on the main thread.
        this.pins.value = ShownPin(pins)
        // Pins are searched in order, and the first LTE cell with a cid wins. If none matches,
        // the manta state is reset.
        val cell = pins.asSequence()
            .flatMap { it.cellItems.asSequence() }
            .firstOrNull { it.operatorInfo.cid != null && it.technology == NetworkType.LTE }
        setManta(cell?.id)
    }

    /**
     * Sets single [pin]
     */
    fun onPinSelected(pin: Pin) {
        this.pins.value = ShownPin(pin)
        // If no LTE cell with a cid exists, the manta state is reset.
        val cell = pin.cellItems.firstOrNull { it.operatorInfo.cid != null && it.technology == NetworkType.LTE }
        setManta(cell?.id)
    }

    /**
     * Keeps only the visible cell ids from the processor data, so processor emissions that leave
     * the ids, projection and filters unchanged trigger no new query.
     */
    private data class DistinctInput(
        val projection: Projection,
        val technologies: List<NetworkType>,
        val operators: List<PlmnCode>,
        val cellIds: List<Long>
    )

    /**
     * active is a constructor default computed from the two flags, so it matches them unless a
     * caller passes it explicitly.
     */
    data class Filter(
        val technologyActive: Boolean,
        val operatorsActive: Boolean,
        val active: Boolean = technologyActive || operatorsActive,
        val technologies: String,
        val operators: String
    )

    /**
     * Carries the loaded cells together with the filters used for the query, so the collector
     * splits pins by the same operator list.
     */
    private data class Input(
        val projection: Projection,
        val technologies: List<NetworkType>,
        val operators: List<PlmnCode>,
        val mainCells: List<MainCell>
    )

    /**
     * [active] Pins of operators that pass the filter (technologies and operators).
     * [inactive] Pins of operators that are hidden by the filter.
     */
    data class Model(
        val active: List<Pin>,
        val inactive: List<Pin>,
        val anyMainCellChanged: Boolean,
    )
}
