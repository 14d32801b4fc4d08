/*
 * Loads one saved cell and lets the screen edit its coordinates, accuracy and location text before
 * writing them back through the saved-cell DAO. The values loaded once from the database are
 * combined with the user's edits and the bulk-edit state into one merged model, which the UI
 * observes. That merged model, the device's location updates and the editing options drive a
 * nearby-cells search. Subscription status and a count of passes decide whether a separate cell
 * observation is run through the processor into a pending state. Saving reads the merged model and
 * updates either this record alone or every record of the same LTE or NR node.
 */
package cz.lorrolin.kotlin.presentation.edit

import android.app.Application
import android.content.ContentValues
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.location.LocationSource
import app.location.toLocationData
import app.model.StateHolder
import app.nearby.FindNearbyCells
import app.nearby.MapInitialPosition
import app.ui.settings.AppPreferences
import cell.CellInfoBase
import cell.db.CaughtCellDao
import cz.lorrolin.netmonster.model.Technology
import app.edit.CellType as EditMode
import app.edit.MantaUiState
import editmap.EditMapModel
import geo.GeoPoint
import geo.GeocoderBridge
import geo.Gps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.LocationSource.Accuracy
import manta.MantaProcessor
import repo.OperatorsRepository
import repo.SubscriptionRepository
import app.manta.CellDao
import app.manta.PassDao

/**
 * View model for editing the location of a saved cell.
 *
 * @param cellId ID of cell we want to edit
 */
class EditViewModel(
    private val cellId: Long,
    private val savedDao: CaughtCellDao,
    private val mantaDao: CellDao,
    private val passDao: PassDao,
    private val mantaProcessor: MantaProcessor,
    private val geocoder: GeocoderBridge,
    private val location: LocationSource,
    private val findNearbyCells: FindNearbyCells,
    private val initialPosition: MapInitialPosition,
    private val subscription: SubscriptionRepository,
    private val operators: OperatorsRepository,
    private val context: Application,
) : ViewModel() {

    /**
     * Holds only the user's edits. A null field means "not edited", so the merge below falls back
     * to the loaded value.
     */
    private val model = MutableStateFlow(Model())
    /**
     * Replay of one with DROP_OLDEST keeps the latest value for late LiveData observers, and lets
     * tryEmit succeed without suspending.
     */
    private val suggestionFlow = MutableSharedFlow<StateHolder<LocationSuggestion>>(1, 0, BufferOverflow.DROP_OLDEST)
    private val gpsState = MutableSharedFlow<Model>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * Emits at most once, and only when the cell exists. Until then combine produces nothing, so
     * modelState stays empty.
     */
    private val initialModel = MutableSharedFlow<Model>(1, 0, BufferOverflow.DROP_OLDEST)
    private val nearbyCellsFlow = MutableSharedFlow<FindNearbyCells.Result>(1, 0, BufferOverflow.DROP_OLDEST)
    private val pendingPass = MutableStateFlow(MantaUiState())
    private val options = MutableStateFlow(Options())
    private val bulkEditModel = MutableStateFlow(BulkEdit())

    /**
     * The merged result of loaded data and edits. The setters below compare against this rather
     * than against model.
     */
    val modelState = gpsState.asLiveData()
    val nearbyState = nearbyCellsFlow.asLiveData()
    val suggestionState = suggestionFlow.asLiveData()
    val pendingState = pendingPass.asLiveData()
    val optionsState = options.asLiveData()
    val bulkEditState = bulkEditModel.asLiveData()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // If no cell has this ID, nothing is emitted and the merged model never appears.
            val cell = savedDao.getById(cellId)
            if (cell != null) {
                val plmnInfo = cell.plmn?.let {
                    operators.get(it)
                }
                val savedCell = cell.withState(plmnInfo)

                // The current location is awaited before the model is emitted, because it is used
                // as a fallback for the map's initial position.
                val loc = location.awaitLocation()?.toLocationData()
                // Updated before initialModel emits, so the first merged emission already carries
                // the cell and its gNB length.
                bulkEditModel.update {
                    it.copy(
                        cell = savedCell,
                        nrGnbLength = savedCell.operator?.nrGnbLength,
                    )
                }

                val gps = savedCell.positions.local
                val newModel = Model(
                    cell = savedCell,
                    lat = gps?.latitude?.toString(),
                    lon = gps?.longitude?.toString(),
                    accuracy = gps?.accuracy,
                    location = gps?.text,
                    initialPosition = initialPosition.positionAround(savedCell)?.let { StateHolder(it) } ?: loc?.let { StateHolder(it) },
                    recenterMap = StateHolder(true),
                    currentLocation = loc,
                )
                initialModel.emit(newModel)
            }
        }

        viewModelScope.launch(Dispatchers.Default) {
            // combine waits for every source to emit once. model and bulkEditModel always hold a
            // value, so the loaded model is what gates the first emission. For example, a loaded
            // lat "50.1" with an edited lat of null gives "50.1", and after setLat("50.2") it
            // gives "50.2".
            combine(
                initialModel,
                model,
                bulkEditModel,
            ) { initial, edited, bulkEdit ->
                // user's edits take precedence over the values loaded from the database
                initial.copy(
                    cell = bulkEdit.cell ?: initial.cell,
                    lat = edited.lat ?: initial.lat,
                    lon = edited.lon ?: initial.lon,
                    accuracy = edited.accuracy ?: initial.accuracy,
                    location = edited.location ?: initial.location,
                    recenterMap = mergeRecenter(initial.recenterMap, edited.recenterMap),
                )
            }.collect {
                gpsState.emit(it)
            }
        }

        viewModelScope.launch(Dispatchers.Default) {
            // Once it is first collected, this shared location stream stays active for the
            // lifetime of viewModelScope.
            val currentLocation = location.locationUpdates(Accuracy.MEDIUM)
                .shareIn(viewModelScope, SharingStarted.Lazily, 1)

            // The search input is rebuilt from the merged position, the device location and the
            // options. flatMapLatest cancels the previous search whenever the input changes.
            combine(gpsState, currentLocation, options) { state, userLocation, opts ->
                NearbyMarkerInput(state.cell, state.position, userLocation.toLocationData(), opts)
            }
                .distinctUntilChanged()
                .flatMapLatest { input ->
                    findNearbyCells.observe(input)
                }
                .collect { nearby ->
                    nearbyCellsFlow.emit(nearby)
                }
        }

        viewModelScope.launch(Dispatchers.Default) {
            // Copies subscription status into the options, which feeds hasAccess.
            subscription
                .isSubscribed
                .collect {
                    options.update { opt ->
                        opt.copy(subscription = it)
                    }
                }
        }

        viewModelScope.launch(Dispatchers.Default) {
            val cell = savedDao.getById(cellId)
            if (cell != null) {
                // A pass counts only for an LTE cell that has a PLMN and an effective cell ID, and
                // only when exactly one pass is stored for it.
                val oneLte = cell.technology == Technology.LTE &&
                    cell.plmn != null && cell.effectiveCellId != null &&
                    passDao.countPasses(cell.effectiveCellId!!, cell.plmn!!.mcc, cell.plmn!!.mnc) == 1
                options.update {
                    it.copy(hasPass = oneLte)
                }

                // distinctUntilChanged keeps unrelated option changes, such as the nearby toggle,
                // from restarting the DAO observation.
                options
                    .map { it.hasAccess && it.manta }
                    .distinctUntilChanged()
                    .flatMapLatest { enabled ->
                        if (enabled) {
                            // A missing cell ID, MCC or MNC is passed as 0. Each list from the DAO
                            // is processed and then wrapped together with the raw list.
                            mantaDao.observeCells(cell.effectiveCellId ?: 0, cell.plmn?.mcc ?: 0, cell.plmn?.mnc ?: 0, cell.technology).map { MantaUiState(mantaProcessor.execute(it), it) }
                        } else {
                            // When access or the manta toggle is off, the pending state resets to
                            // an empty MantaUiState.
                            flowOf(MantaUiState())
                        }
                    }
                    .collect {
                        pendingPass.value = it
                    }
            }
        }

        viewModelScope.launch {
            // The same subscription flow also sets mantaAvailable. This collection runs on
            // viewModelScope's default dispatcher.
            subscription
                .isSubscribed
                .collect { subscribed ->
                    options.update { opt ->
                        opt.copy(mantaAvailable = subscribed)
                    }
                }
        }
    }

    fun cycleCellEditMode() {
        bulkEditModel.update {
            // Advances to the next edit mode and saves it to preferences immediately, so the next
            // screen starts in that mode.
            val mode = it.mode.next()
            AppPreferences.setEditMode(mode)
            it.copy(mode = mode)
        }
    }

    fun toggleManta() {
        options.update {
            it.copy(manta = !it.manta)
        }
        // Reads the state after the update so the stored preference matches the new toggle value.
        AppPreferences.setEditManta(options.value.manta)
    }

    fun togglePassNearby() {
        options.update {
            it.copy(nearbyCells = !it.nearbyCells)
        }
        // Saves the toggled value, which BulkEdit's and Options' defaults read back on the next
        // creation.
        AppPreferences.setEditNearby(options.value.nearbyCells)
    }

    /**
     * Map should be recentered when either of the holders asks for it.
     */
    private fun mergeRecenter(first: StateHolder<Boolean>, second: StateHolder<Boolean>): StateHolder<Boolean> {
        // Each holder is read once, so a request to recenter is merged into one emission only. A
        // fresh holder is built on every combined emission.
        var recenter = false
        // For example, if the loaded holder has already been read and the edit holder is a fresh
        // true, the result is StateHolder(true). If both have been read, the result is false.
        first.observe { recenter = recenter || it }
        second.observe { recenter = recenter || it }
        return StateHolder(recenter)
    }

    /**
     * Saves changes to the cell.
     */
    fun save(onDone: () -> Unit) {
        // Uses the merged state. If it has not loaded yet, nothing is saved and onDone is never
        // called.
        val model = modelState.value
        if (model != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val values = ContentValues()

                // Text that does not parse is stored as NULL. For example, "50,1" gives null, so
                // latitude is written as NULL.
                val lat = model.lat?.toDoubleOrNull()
                val lon = model.lon?.toDoubleOrNull()

                if (lat != null) {
                    values.put("latitude", lat)
                } else {
                    values.putNull("latitude")
                }

                if (lon != null) {
                    values.put("longitude", lon)
                } else {
                    values.putNull("longitude")
                }

                values.put("location", model.location)
                // A missing accuracy is written as 0.
                values.put("accuracy", model.accuracy ?: 0)

                val bulkEdit = bulkEditModel.value
                // Node mode rewrites every stored cell sharing the eNodeB or gNodeB. Otherwise
                // only this record is updated. In node mode a technology other than LTE or NR
                // also updates only this record.
                if (bulkEdit.mode == EditMode.NODE && bulkEdit.cellId != null) {
                    bulkEdit.cell?.let { cell ->
                        val expectedCellId = bulkEdit.cellId ?: 0L
                        val technology = cell.technology

                        if (technology == Technology.LTE) {
                            savedDao.updateLte(expectedCellId, cell.plmn?.mcc ?: 0, cell.plmn?.mnc ?: 0, values)
                        } else if (technology == Technology.NR) {
                            // NR cells are matched by a cell ID range derived from the gNB length,
                            // with 0 used when that length is unknown.
                            savedDao.updateByCellRange(expectedCellId, bulkEdit.nrGnbLength ?: 0, cell.plmn?.mcc ?: 0, cell.plmn?.mnc ?: 0, values)
                        } else {
                            savedDao.updateBatch(mapOf(cellId to values))
                        }
                    }
                } else {
                    savedDao.updateBatch(mapOf(cellId to values))
                }

                // onDone runs on the main thread only after the database write has finished.
                withContext(Dispatchers.Main) {
                    onDone()
                }
            }
        }
    }

    /**
     * Set accuracy of GPS coordinates
     */
    fun setAccuracy(acc: Int) {
        // Throws if called before the merged model exists.
        val old = modelState.value!!
        // Requests a recenter only when the value actually changes. For example, old 30 with acc
        // 30 leaves the model untouched.
        if (old.accuracy == null || acc != old.accuracy) {
            model.value = model.value.copy(
                accuracy = acc,
                recenterMap = StateHolder(true)
            )
        }
    }

    /**
     * Sets new GPS coordinates and optionally looks up
     * a human-readable location using [GeocoderBridge].
     */
    fun setGps(
        gps: GeoPoint,
        focusOnMap: Boolean,
        accuracy: Int? = null,
        reverseGeoLookup: Boolean = true,
    ) {
        // Accuracy is replaced even when null, which clears any previous value. Recentering
        // follows focusOnMap.
        model.value = model.value.copy(
            lat = gps.latitude.toString(),
            lon = gps.longitude.toString(),
            accuracy = accuracy,
            recenterMap = StateHolder(focusOnMap),
        )

        if (reverseGeoLookup) {
            viewModelScope.launch(Dispatchers.IO) {
                // The address is offered as a suggestion with no coordinates or accuracy. Applying
                // it keeps the coordinates and clears the accuracy.
                val address = geocoder.formatAddress(gps)
                suggestionFlow.tryEmit(StateHolder(LocationSuggestion(null, address, null, null)))
            }
        }
    }

    /**
     * Sets new latitude of cell.
     */
    fun setLat(lat: String) {
        val old = modelState.value
        // Comparing with the merged value keeps retyping the same text from triggering another
        // recenter.
        if (lat != old?.lat) {
            model.value = model.value.copy(
                lat = lat,
                recenterMap = StateHolder(true)
            )
        }
    }

    /**
     * Sets a human-readable location
     */
    fun setLocation(location: String) {
        val old = modelState.value
        if (location != old?.location) {
            // Changing the location text never recenters the map.
            model.value = model.value.copy(
                location = location,
            )
        }
    }

    /**
     * Sets new longitude of cell
     */
    fun setLon(lon: String) {
        val old = modelState.value
        if (lon != old?.lon) {
            model.value = model.value.copy(
                lon = lon,
                recenterMap = StateHolder(true)
            )
        }
    }

    /**
     * Sets suggested location from [FindNearbyCells]
     */
    fun selectSuggestion(suggestion: FindNearbyCells.Cell) {
        val old = modelState.value
        // Only the location text is compared, so a suggestion with the same text but another
        // position is ignored. Accuracy is cleared because the suggestion carries none.
        if (old?.location != suggestion.location) {
            model.value = model.value.copy(
                lat = suggestion.position.latitude.toString(),
                lon = suggestion.position.longitude.toString(),
                accuracy = null,
                location = suggestion.location,
            )
        }
    }

    /**
     * Applies a location suggestion
     */
    fun applySuggestion(it: LocationSuggestion) {
        val old = model.value
        // Without coordinates, the edited values are kept. If they are null, the merge still falls
        // back to the loaded ones. Accuracy and location are always overwritten.
        val lat = it.gps?.latitude?.toString() ?: old.lat
        val lon = it.gps?.longitude?.toString() ?: old.lon

        model.value = old.copy(
            lat = lat,
            lon = lon,
            accuracy = it.accuracy,
            location = it.location,
        )
    }

    /**
     * Edit status of database record along with [StateHolder]
     */
    data class Model(
        val cell: CellInfoBase? = null,
        val title: CharSequence? = null,
        val lat: String? = null,
        val lon: String? = null,
        val accuracy: Int? = null,
        val location: String? = null,

        /**
         * Initial position in the map where the map should focus when opened
         */
        val initialPosition: StateHolder<GeoPoint>? = null,

        /**
         * Should map be centered or not
         */
        val recenterMap: StateHolder<Boolean> = StateHolder(true),

        /**
         * Current user's GPS position
         */
        val currentLocation: GeoPoint? = null
    ) {

        /**
         * Needs both strings to be non-null and at least one to be non-empty. A part that does not
         * parse becomes 0.0. For example, lat "50.1" with lon "" gives Gps(50.1, 0.0).
         */
        val position: GeoPoint? = if ((lat != null && lon != null) && (lat.isNotEmpty() || lon.isNotEmpty())) {
            Gps(lat.toDoubleOrNull() ?: 0.0, lon.toDoubleOrNull() ?: 0.0)
        } else {
            null
        }

        /**
         * Converts [Model] to [EditMapModel] used to simplify interface
         * when communicating with the map.
         */
        fun toEditMapModel() = EditMapModel(
            gps = position,
            accuracy = accuracy ?: 0,
            initialPosition = initialPosition,
            recenterMap = recenterMap
        )

    }

    /**
     * Data class equality lets distinctUntilChanged skip searches whose inputs did not change.
     */
    data class NearbyMarkerInput(
        val cell: CellInfoBase?,
        val initPosition: GeoPoint?,
        val currentPosition: GeoPoint?,
        val options: Options,
    )

    /**
     * Editing options.
     *
     * @param subscription if we have subscription
     * @param hasPass if we have pass (ie. 1 cell)
     */
    data class Options(
        val subscription: Boolean = false,
        val hasPass: Boolean = false,
        val manta: Boolean = AppPreferences.isEditManta(),
        val nearbyCells: Boolean = AppPreferences.isEditNearby(),
        val mantaAvailable: Boolean = false,
    ) {
        /**
         * Access comes from either a subscription or the single-pass case computed in init.
         */
        val hasAccess: Boolean
            get() = subscription || hasPass
    }

    data class BulkEdit(
        val cell: CellInfoBase? = null,
        val nrGnbLength: Int? = null,
        val mode: EditMode = AppPreferences.getEditMode(),
    ) {

        /**
         * Prefers the cell's effective ID. Otherwise it asks the cell for getValueAt with the gNB
         * length, and is null when both are missing.
         */
        val cellId: Long?
            get() = cell?.effectiveCellId
                ?: nrGnbLength?.let {
                    cell?.getValueAt(it)
                }
    }

    /**
     * Produced by the reverse geocoder and consumed by applySuggestion. gps and accuracy may be
     * absent, while the text is always present.
     */
    data class LocationSuggestion(
        val gps: GeoPoint?,
        val location: String,
        val caption: String?,
        val accuracy: Int?,
    )
}
