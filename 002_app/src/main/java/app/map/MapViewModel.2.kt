package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.belterix.Processor
import app.edit.MantaUiState
import app.filter.FilterOperatorsViewModel
import app.filter.OperatorFilter
import app.manta.CellDao
import app.manta.PassDao
import app.app.model.Network
import app.model.Plmn
import app.ui.settings.AppPreferences
import cz.lorrolin.netmonster.utils.toSlotNumber
import app.app.ui.settings.getMapOperators
import app.app.ui.settings.mapTechnologies
import app.app.ui.settings.saveMapOperators
import app.app.ui.settings.saveMapTechnologies
import cell.LiveCell
import cell.db.CellDao2
import geo.GeoPoint
import geo.Gps
import manta.MantaProcessor
import map.model.Centering
import map.model.Pin
import map.model.ShownPin
import repo.LogRepository
import repo.MapRepository
import repo.OperatorsRepository
import repo.SubscriptionRepository
import app.util.closeQuietly
import cz.lorrolin.netmonster.model.Technology
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

@SuppressLint("StaticFieldLeak")
class MapViewModel(
    private val context: Context,
    private val savedDao: CellDao2,
    private val mantaDao: CellDao,
    private val mantaProcessor: MantaProcessor,
    private val subscription: SubscriptionRepository,
    private val passDao: PassDao,
    repo: LogRepository,
    mapRepo: MapRepository,
    opRepo: OperatorsRepository,
    processor: Processor
) : FilterOperatorsViewModel(
    repo,
    opRepo,
    getMapOperators()
) {

    private var projectionJob: Job? = null

    private var cursor: Cursor? = null

    private var lastDistance: Double? = null

    val selectedPins = MutableLiveData<ShownPin?>(null)

    // Parent of the manta loading jobs so that a new selection cancels the previous one
    private val scope = SupervisorJob()

    /**
     * With replay 1 and `DROP_OLDEST`, `tryEmit` never fails, and a new collector starts from the
     * latest projection.
     */
    private val projectionFlow = MutableSharedFlow<Projection>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val technologies = MutableStateFlow(mapTechnologies())
    private val operatorsState = MutableStateFlow(getMapOperators())
    private val centeringState = MutableStateFlow(Centering.entries[AppPreferences.mapLayerCentering])
    private val zoomState = MutableStateFlow(AppPreferences.mapLayerType.toSlotNumber())

    private val cellsFlow = MutableSharedFlow<Model>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val mapStateFlow = MutableSharedFlow<OperatorFilter>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val filterFlow = MutableSharedFlow<Filter>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val mantaState = MutableStateFlow(MantaUiState())

    val centeringLiveData: LiveData<Centering> = centeringState.asLiveData()
    val zoomLiveData: LiveData<Int> = zoomState.asLiveData()
    val cellsLiveData: LiveData<Model> = cellsFlow.asLiveData()
    val filterLiveData: LiveData<Filter> = filterFlow.asLiveData()
    val mantaLiveData: LiveData<MantaUiState> = mantaState.asLiveData()

    init {
        // Loads pins for the current projection and filters
        viewModelScope.launch(Dispatchers.IO) {
            // `combine` waits until every source has emitted once, so no query runs before the
            // first `setProjection`. `collectLatest` cancels an unfinished load when newer input
            // arrives.
            combine(
                projectionFlow,
                technologies,
                operatorsState,
                processor.mainCells
            ) { projection, technologies, operators, mainCells ->
                Input(projection, technologies, operators, mainCells)
            }.collectLatest { input ->
                val previous = cursor
                // The new cursor is stored before the old one is closed, so `cursor` always holds
                // the most recent open query and `onClear` closes that one.
                val next = mapRepo.query(input, opRepo)
                cursor = next
                previous?.closeQuietly()
                lastDistance = input.projection.radius.toDouble()
                cellsFlow.emit(processor.toModel(context, next, input))
            }
        }

        // Describes the active filter
        viewModelScope.launch(Dispatchers.IO) {
            combine(technologies, operatorsState, repo.operators) { technologies, operators, available ->
                Filter(
                    technologyActive = technologies.size < Technology.entries.size,
                    operatorsActive = operators.size < available.size,
                    technologies = technologies.joinToString { it.name },
                    operators = operators.joinToString { opRepo.name(it) }
                )
            }.collect { filterFlow.emit(it) }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // A technology change or a new `mapStateFlow` value overwrites `operatorsState` with
            // the operators the filter allows for the selected technologies.
            combine(technologies, mapStateFlow) { technologies, filter ->
                filter.operatorsFor(technologies)
            }.collect { operators ->
                operatorsState.value = operators
            }
        }
    }

    fun clearSelection() {
        // Skipping the write when the value is already null avoids a redundant LiveData
        // notification.
        if (selectedPins.value != null) {
            selectedPins.value = null
        }
        setManta(null)
    }

    fun setCentering(centering: Centering) {
        centeringState.value = centering
    }

    fun setManta(id: Long?) {
        // Stops any earlier manta load before a new selection or a reset.
        scope.cancelChildren()
        if (id == null) {
            mantaState.update { MantaUiState() }
            return
        }

        // Adding `scope` makes this job a child of the `SupervisorJob`, so the next `setManta`
        // call can cancel it, including the endless `observe` collection.
        viewModelScope.launch(Dispatchers.IO + scope) {
            savedDao.findById(id)?.let { cell ->
                val hasPass = if (cell.technology == Technology.LTE && cell.network != null && cell.cid != null) {
                    passDao.countPasses(
                        cell.cid!!,
                        (cell.network!! as Network).mcc,
                        (cell.network!! as Network).mnc
                    ) == 1
                } else {
                    false
                }

                // Without a pass or a subscription, the manta state is reset to empty instead of
                // observed.
                if (!hasPass && !subscription.subscribed.value) {
                    mantaState.update { MantaUiState() }
                } else {
                    mantaDao.observe(
                        cell.cid!!,
                        (cell.network!! as Network).mcc,
                        (cell.network!! as Network).mnc,
                        cell.technology
                    ).collect { bundles ->
                        mantaState.value = mantaProcessor.process(bundles)
                    }
                }
            }
        }
    }

    fun setZoom(value: Int) {
        zoomState.value = value
    }

    fun setOperators(operatorsList: List<Plmn>) {
        saveMapOperators(operatorsList)
        operatorsState.value = operatorsList
    }

    fun setProjection(gps: GeoPoint, radius: Double, immediate: Boolean) {
        // Coordinates are snapped to 0.001 degrees with `HALF_EVEN`, for example 50.08765 becomes
        // 50.088.
        val latitude = BigDecimal(gps.latitude).setScale(3, RoundingMode.HALF_EVEN).toDouble()
        val longitude = BigDecimal(gps.longitude).setScale(3, RoundingMode.HALF_EVEN).toDouble()
        // The radius is truncated toward zero, so 1234.9 becomes 1234.
        val projection = Projection(Gps(latitude, longitude), radius.toLong())

        // Cancelling the pending delayed job keeps an older projection from being emitted after
        // this immediate one.
        if (immediate) {
            projectionJob?.cancel()
            projectionFlow.tryEmit(projection)
            return
        }

        // A pending delayed update is already running
        val job = projectionJob
        // While a delayed update is pending, later calls are dropped. The projection emitted is
        // the one captured by the first call, not the latest.
        if (job != null && !job.isCompleted) {
            return
        }

        projectionJob = viewModelScope.launch {
            delay(200L)
            projectionFlow.tryEmit(projection)
        }
    }

    fun setTechnologies(technologiesList: List<Technology>) {
        saveMapTechnologies(technologiesList)
        technologies.value = technologiesList
    }

    fun selectPins(pins: List<Pin>) {
        selectedPins.value = ShownPin(pins)
        // Takes the first LTE cell with a cid, scanning the pins in order. If none qualifies,
        // `setManta` is not called and any earlier manta load keeps running.
        val cell = pins.firstNotNullOfOrNull { pin ->
            pin.cells.firstOrNull { it.identity.cid != null && it.technology == Technology.LTE }
        }
        cell?.id?.let { setManta(it) }
    }

    fun selectPin(pin: Pin) {
        selectedPins.value = ShownPin(pin)
        val cell = pin.cells.firstOrNull { it.identity.cid != null && it.technology == Technology.LTE }
        cell?.id?.let { setManta(it) }
    }

    override fun onClear() {
        // Closes only the cursor from the last completed query.
        cursor?.closeQuietly()
    }

    data class DistinctInput(
        val projection: Projection,
        val technologies: List<Technology>,
        val operators: List<Plmn>,
        val cellIds: List<Long>
    )

    data class Filter(
        val technologyActive: Boolean,
        val operatorsActive: Boolean,
        val active: Boolean = technologyActive || operatorsActive,
        val technologies: String,
        val operators: String
    )

    data class Input(
        val projection: Projection,
        val technologies: List<Technology>,
        val operators: List<Plmn>,
        val mainCells: List<LiveCell>
    )

    data class Model(
        val active: List<Pin>,
        val inactive: List<Pin>,
        val anyMainCellChanged: Boolean
    )

    data class Projection(
        val center: GeoPoint,
        val radius: Long
    )
}
