/*
 * Builds the map screen's state from the visible area, the technology and operator filters and the
 * processor's live main cells. setProjection rounds and throttles the map centre into
 * projectionFlow. The init block combines that flow with the filters and the processor data,
 * queries the repository for a cursor, and turns the rows into a Model of active and inactive
 * pins, plus a separate summary of the active filter. One cursor is held at a time: each new query
 * replaces and closes the previous one, and the last is closed in onCleared. Selecting pins looks
 * up an LTE cell and starts a cancellable manta load as a child of a shared SupervisorJob.
 */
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
import app.manta.CellDao
import app.manta.PassDao
import app.model.Plmn
import app.ui.settings.AppPreferences
import cz.lorrolin.netmonster.utils.toSlotNumber
import app.ui.settings.mapOperators
import app.ui.settings.mapTechnologies
import cell.LiveCell
import cell.SavedCell
import cell.db.readSanitizedCell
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
import cz.lorrolin.netmonster.model.Technology
import cz.lorrolin.kotlin.presentation.edit.effectiveCellId
import app.util.closeQuietly
import app.model.formattedName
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
import kotlinx.coroutines.flow.map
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
    private val operatorsRepository: OperatorsRepository,
    processor: Processor
) : FilterOperatorsViewModel(
    repo,
    operatorsRepository,
    mapOperators
) {

    /**
     * Delayed emission started by setProjection; while it is still running, later non-immediate
     * calls start no new timer.
     */
    private var projectionJob: Job? = null
    /**
     * Newest projection asked for during the delay; the delayed job emits whatever this holds when
     * the timer ends.
     */
    private var pendingProjection: Projection? = null

    /**
     * Cursor from the latest repository query, owned by this view model until replaced or cleared.
     */
    private var cursor: Cursor? = null

    private var lastDistance: Double? = null

    val selectedPins = MutableLiveData<ShownPin?>(null)

    // Parent of the manta loading jobs so that a new selection cancels the previous one
    private val scope = SupervisorJob()

    /**
     * combine waits for a value from every source, so no pins load until the first projection
     * arrives; DROP_OLDEST lets tryEmit always succeed and keeps only the newest value.
     */
    private val projectionFlow = MutableSharedFlow<Projection>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val technologies = MutableStateFlow(mapTechnologies)
    private val operatorsState = MutableStateFlow(mapOperators)
    /**
     * Centering is stored as an ordinal in preferences, so a stored index outside
     * Centering.entries throws here.
     */
    private val centeringState = MutableStateFlow(Centering.entries[AppPreferences.getMapLayerCentering()])
    private val zoomState = MutableStateFlow(AppPreferences.getMapLayerType().toSlotNumber())

    /**
     * Replay of one lets cellsLiveData hand the latest Model to an observer that attaches later.
     */
    private val cellsFlow = MutableSharedFlow<Model>(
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
            // collectLatest cancels work for an older Input when a newer one arrives, so only the
            // newest projection and filter combination reaches cellsFlow.
            combine(
                projectionFlow,
                technologies,
                operatorsState,
                processor.dataFlow.map { it.main }
            ) { projection, technologies, operators, mainCells ->
                Input(projection, technologies, operators, mainCells)
            }.collectLatest { input ->
                val previous = cursor
                val next = mapRepo.query(input, operatorsRepository)
                cursor = next
                // The old cursor is closed only after the new one is stored, so the field never
                // refers to a closed cursor.
                previous?.closeQuietly()
                lastDistance = input.projection.radius.toDouble()
                cellsFlow.emit(processor.toModel(context, next, input))
            }
        }

        // Describes the active filter
        viewModelScope.launch(Dispatchers.IO) {
            // technologyActive is true when fewer technologies than the defaults are chosen.
            // operatorsActive is true when some, but not all, of the observed networks are chosen;
            // for example, 2 of 3 gives true, while an empty list gives false.
            combine(technologies, operatorsState, repo.observeNetworks()) { technologies, operators, available ->
                Filter(
                    technologyActive = technologies.size < Technology.defaults().size,
                    operatorsActive = operators.isNotEmpty() && operators.size < available.size,
                    technologies = technologies.joinToString { it.name },
                    operators = operators.map { operatorsRepository.get(it).formattedName() }.joinToString()
                )
            }.collect { filterFlow.emit(it) }
        }

    }

    fun clearSelection() {
        // The check skips a needless LiveData notification when nothing is selected; setting value
        // needs the main thread.
        if (selectedPins.value != null) {
            selectedPins.value = null
        }
        setManta(null)
    }

    fun setCentering(centering: Centering) {
        centeringState.value = centering
    }

    fun setManta(id: Long?) {
        // Cancelling the children of scope first means only one manta load runs at a time.
        scope.cancelChildren()
        if (id == null) {
            mantaState.update { MantaUiState() }
            return
        }

        // Adding scope to the context makes the coroutine a child of scope, so setManta and
        // onCleared can cancel it.
        viewModelScope.launch(Dispatchers.IO + scope) {
            savedDao.getById2(id)?.let { cell ->
                val hasPass = if (cell.technology == Technology.LTE && cell.plmn != null && cell.effectiveCellId != null) {
                    passDao.countPasses(
                        cell.effectiveCellId!!,
                        cell.plmn!!.mcc,
                        cell.plmn!!.mnc
                    ) == 1
                } else {
                    false
                }

                // Manta data is shown only with a pass or an active subscription, and a PLMN and
                // id; otherwise the state resets.
                if ((!hasPass && !subscription.isSubscribed.value) || cell.plmn == null || cell.effectiveCellId == null) {
                    mantaState.update { MantaUiState() }
                } else {
                    // This collection keeps running and updating mantaState until the next
                    // setManta or onCleared cancels it.
                    mantaDao.observeCells(
                        cell.effectiveCellId!!,
                        cell.plmn!!.mcc,
                        cell.plmn!!.mnc,
                        cell.technology
                    ).collect { bundles ->
                        mantaState.value = MantaUiState(mantaProcessor.execute(bundles), bundles)
                    }
                }
            }
        }
    }

    fun setZoom(value: Int) {
        zoomState.value = value
    }

    fun setOperators(operatorsList: List<Plmn>) {
        // Also writes the settings-level mapOperators, which seeds operatorsState when the view
        // model is created.
        mapOperators = operatorsList
        operatorsState.value = operatorsList
    }

    fun setProjection(gps: GeoPoint, radius: Double, immediate: Boolean) {
        // Rounding to three decimals merges small pans; for example, 50.08764 becomes 50.088, and
        // nearby centres give equal Projection values.
        val latitude = BigDecimal(gps.latitude).setScale(3, RoundingMode.HALF_EVEN).toDouble()
        val longitude = BigDecimal(gps.longitude).setScale(3, RoundingMode.HALF_EVEN).toDouble()
        // The radius is truncated to a whole number, so 1234.9 becomes 1234.
        val projection = Projection(Gps(latitude, longitude), radius.toLong())

        // An immediate update drops any pending delayed emission and publishes at once.
        if (immediate) {
            projectionJob?.cancel()
            projectionFlow.tryEmit(projection)
            return
        }

        // A pending delayed update is already running
        val job = projectionJob
        // While a delayed update is pending, later calls only replace the projection it emits, so
        // the latest one is emitted when the timer ends.
        pendingProjection = projection
        // A burst of calls emits once, 200 ms after its first call, with the last projection
        // given; a call after the timer ends starts a new one.
        if (job != null && !job.isCompleted) {
            return
        }

        projectionJob = viewModelScope.launch {
            delay(200L)
            pendingProjection?.let { projectionFlow.tryEmit(it) }
        }
    }

    fun setTechnologies(technologiesList: List<Technology>) {
        // Same pattern as setOperators: the settings value and the flow are updated together.
        mapTechnologies = technologiesList
        technologies.value = technologiesList
    }

    fun selectPins(pins: List<Pin>) {
        selectedPins.value = ShownPin(pins)
        // Takes the first LTE cell with a cid, scanning the pins in order. If none qualifies,
        // the manta state is reset.
        val cell = pins.firstNotNullOfOrNull { pin ->
            pin.cells.firstOrNull { it.cid != null && it.technology == Technology.LTE }
        }
        // A null id resets the manta state instead of loading.
        setManta(cell?.id)
    }

    fun selectPin(pin: Pin) {
        selectedPins.value = ShownPin(pin)
        // Only the first LTE cell with a cid in this pin is used for the manta load.
        val cell = pin.cells.firstOrNull { it.cid != null && it.technology == Technology.LTE }
        setManta(cell?.id)
    }

    override fun onCleared() {
        // Cancelling scope stops any running manta collection before the final cursor is closed.
        scope.cancel()
        cursor?.closeQuietly()
    }

    /**
     * Used for invalidating UI for pins
     */
    private var lastMainCellsHashCode: Double? = null

    /**
     * Groups the queried cells by their position into pins: a site touching at least one main cell
     * goes to the active pins, otherwise to the inactive ones.
     */
    private suspend fun Processor.toModel(context: Context, cursor: Cursor?, input: Input): Model {
        val main = ArrayList<Pin>()
        val neighbours = ArrayList<Pin>()
        val mainCells = input.mainCells

        // groupBy never yields an empty list, so cells[0] below always exists.
        groupCellsByPosition(cursor).forEach { (pos, cells) ->
            if (pos == null) {
                // Rows without a site position cannot be placed on the map and are skipped.
                return@forEach
            }

            // Main cells attached to this site
            val touchedCellIds = cells.map { it.cid }
            // A main cell touches this site when its cid equals any cid here; PLMNs are not
            // compared.
            val touchedMainCells = mainCells.filter { it.cid in touchedCellIds }

            // Get some info on operator to determine color, etc.
            val location = touchedMainCells.getOrNull(0)?.source?.plmn
                ?: cells[0].plmn // location at least from one neighbour

            val color = location?.let { operatorsRepository.get(it).color }

            val pin = Pin(
                gps = pos,
                plmn = location,
                cells = cells,
                active = touchedMainCells,
                color = color
            )

            if (touchedMainCells.isNotEmpty()) {
                main.add(pin)
            } else {
                neighbours.add(pin)
            }
        }

        // The value is the mean of the site hash codes, so sites hashing 10 and 20 give 15.0. It
        // differs from the stored value on the first model, because that value starts as null.
        val mainCellsHashCode = mainCells.map { it.cellSite.hashCode() }.average()
        val invalidateUi = lastMainCellsHashCode != mainCellsHashCode
        lastMainCellsHashCode = mainCellsHashCode

        return Model(main, neighbours, invalidateUi)
    }

    /**
     * Reads the cursor from its first row, keyed by each cell's site.
     */
    private fun groupCellsByPosition(cursor: Cursor?): Map<GeoPoint?, List<SavedCell>> {
        val cells = ArrayList<SavedCell>()
        // moveToFirst is false for an empty cursor, so the result is an empty map.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                cells.add(cursor.readSanitizedCell())
            } while (cursor.moveToNext())
        }
        // Within each site the list keeps cursor row order, and the keys keep the order in which
        // they first appear.
        return cells.groupBy { it.cellSite }
    }

    data class DistinctInput(
        val projection: Projection,
        val technologies: List<Technology>,
        val operators: List<Plmn>,
        val cellIds: List<Long>
    )

    /**
     * active is computed from the two flags unless a caller passes it explicitly.
     */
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

    /**
     * Equality of center and whole-unit radius decides whether two projections are the same
     * request.
     */
    data class Projection(
        val center: GeoPoint,
        val radius: Long
    )
}
