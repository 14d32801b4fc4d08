/*
 * Drives a screen for editing a saved cell's position: it loads the cell from the database, merges
 * that starting state with the user's edits, and writes the merged result back on save. The
 * database values go to initialPositionEvents and the user's edits to modelFlow. A combine joins
 * the two into recenterEvents, which the UI reads as modelLiveData. That merged model, the device
 * location and optionsFlow feed the Manta locating pipeline, while optionsFlow alone gates the
 * nearby-cell search. The setters write only to modelFlow, so every displayed value reaches the UI
 * through the merge, and nothing appears until the cell has loaded.
 */
package cz.lorrolin.kotlin.presentation.edit

import android.app.Application
import android.content.ContentValues
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.editmap.EditMapModel
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.geo.Gps
import cz.lorrolin.kotlin.geo.GeocoderBridge
import cz.lorrolin.kotlin.location.LocationProvider
import cz.lorrolin.kotlin.location.source.LocationSource
import cz.lorrolin.kotlin.location.toLocationFix
import cz.lorrolin.kotlin.manta.MantaProcessor
import cz.lorrolin.kotlin.manta.db.MantaDao
import cz.lorrolin.kotlin.model.Event
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.runWhenReady
import cz.lorrolin.kotlin.presentation.database.util.wrapModel
import cz.lorrolin.kotlin.presentation.edit.usecase.LocationSuggestions
import cz.lorrolin.kotlin.presentation.edit.usecase.MapInitialPosition
import cz.lorrolin.kotlin.presentation.log.mapper.CellToLogItem
import cz.lorrolin.kotlin.repo.CellLocationRepo
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.utils.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for editable information about cell
 */
class EditViewModel(
    private val cellId: Long,
    private val savedDao: CellDao2,
    private val mantaDao: MantaDao,
    private val mantaProcessor: MantaProcessor,
    private val geocoder: GeocoderBridge,
    private val location: LocationProvider,
    private val findNearbyCells: LocationSuggestions,
    private val initialPosition: MapInitialPosition,
    private val repo: OperatorsRepository,
    private val subscription: CellLocationRepo,
    private val context: Application,
) : ViewModel() {

    /**
     * Holds only the user's edits; a null field means "not edited" and is filled from the database
     * values in the merge.
     */
    private val modelFlow = MutableStateFlow(Model())

    /**
     * A replay of one with DROP_OLDEST keeps only the latest merged model, so emit never suspends
     * and a new observer still receives the current state.
     */
    private val recenterEvents = MutableSharedFlow<Model>(1, 0, BufferOverflow.DROP_OLDEST)
    val modelLiveData = recenterEvents.asLiveData()

    /**
     * The loading coroutine emits here once; until it does, the combine produces nothing and
     * modelLiveData stays null.
     */
    private val initialPositionEvents = MutableSharedFlow<Model>(1, 0, BufferOverflow.DROP_OLDEST)

    private val nearbyCellEvents =
        MutableSharedFlow<LocationSuggestions.SuggestionUpdate>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val nearbyCellsLiveData = nearbyCellEvents.asLiveData()

    /**
     * setGps fills this with a geocoded address for the current point.
     */
    private val locationSuggestionEvents =
        MutableSharedFlow<Event<LocationSuggestion>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val locationSuggestionLiveData = locationSuggestionEvents.asLiveData()

    /**
     * The Manta pipeline updates this, always passing null as the second MantaUiState argument.
     */
    private val locationStateFlow = MutableStateFlow(MantaUiState())
    val locationStateLiveData = locationStateFlow.asLiveData()

    /**
     * premium comes from the subscription observer; manta and nearbyCells start from
     * AppPreferences and change through the toggles.
     */
    private val optionsFlow = MutableStateFlow(Options())
    val optionsLiveData = optionsFlow.asLiveData()

    private fun combineBooleans(d1: Event<Boolean>, d2: Event<Boolean>): Event<Boolean> {
        // The result stays false unless both nested runWhenReady callbacks run and both values are
        // true; every other path returns a wrapped false.
        var result = false
        runWhenReady(d1, false) { v1 ->
            runWhenReady(d2, v1) { v2 ->
                result = v1 && v2
            }
        }
        return result.wrapModel()
    }

    /**
     * All five coroutines run on Dispatchers.IO and are cancelled together with viewModelScope.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing cell ends this coroutine without emitting, so the merge below never
            // produces a model.
            val cell = savedDao.getById(cellId) ?: return@launch
            val lastLocation = location.awaitLocation()
            val currentPosition = lastLocation?.toLocationFix()
            // opsLength is null when the cell has no cellModel or no operator is found; it only
            // shapes the summary title.
            val opsLength = cell.cellModel?.let {
                repo.getOperator(it)?.nrGnbLengthOrNull()
            }
            val title = CellToLogItem.createSummaryText(cell, false, opsLength, context)
            val initialCoordinates = cell.operatorInfo.toCoordinates()

            // The map starts at the nearest known cell and falls back to the device position; if
            // both are null, initialPosition stays null.
            val model = Model(
                cell = cell,
                title = title,
                lat = initialCoordinates?.latitudeValue?.toString(),
                lon = initialCoordinates?.longitudeValue?.toString(),
                accuracy = initialCoordinates?.accuracyValue,
                location = initialCoordinates?.textValue,
                initialPosition = (initialPosition.findNearestCell(cell) ?: currentPosition)?.wrapModel(),
                recenterMap = true.wrapModel(),
                currentLocation = currentPosition,
            )

            initialPositionEvents.emit(model)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Non-null user values win: init.lat "49.0" with user.lat "50.1" gives "50.1", while a
            // null user.lat keeps "49.0". Because null means unedited, a later null accuracy falls
            // back to the database accuracy instead of clearing it.
            combine(
                initialPositionEvents,
                modelFlow,
            ) { init, user ->
                init.copy(
                    lat = user.lat ?: init.lat,
                    lon = user.lon ?: init.lon,
                    accuracy = user.accuracy ?: init.accuracy,
                    location = user.location ?: init.location,
                    recenterMap = combineBooleans(init.recenterMap, user.recenterMap),
                )
            }
                .collect { recenterEvents.emit(it) }
        }

        // Each new merged model, location fix or options change builds a NearbyMarkerInput.
        // distinctUntilChanged drops an input equal to the previous one, and mapLatest cancels a
        // running locate when a newer input arrives.
        viewModelScope.launch(Dispatchers.IO) {
            location
                .observeLocation(LocationSource.Accuracy.MEDIUM)
                .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
                .let { combine(recenterEvents, it, optionsFlow) { m, l, options -> NearbyMarkerInput(m.cell, m.calculatedPosition, l?.toLocationFix(), options) } }
                .distinctUntilChanged()
                .mapLatest { (cell, initPosition, currentPosition, options) ->
                    if (options.premium && options.manta) {
                        // Locating runs on Dispatchers.Default and prefers the live device
                        // position over the typed one. Any exception from locate becomes a null
                        // response.
                        withContext(Dispatchers.Default) {
                            runCatching {
                                mantaProcessor.locate(cell, currentPosition ?: initPosition)
                            }.getOrNull()
                        }
                    } else {
                        // With premium or manta off, the null response clears the shown Manta
                        // state.
                        null
                    }
                }
                .collect { response ->
                    locationStateFlow.emit(MantaUiState(response, null))
                }
        }

        viewModelScope.launch(Dispatchers.IO) {
            subscription.observeSubscription().collect {
                // Premium is on whenever the subscription reports an active entry.
                optionsFlow.update { old -> old.copy(premium = it.activeOrNull() != null) }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The cell is loaded a second time; if it is missing, no nearby-cell search runs. Only
            // changes of the combined flag restart the search, and mapLatest cancels a search
            // still in progress.
            savedDao.getById(cellId)?.let { cell ->
                optionsFlow
                    .map { it.premium && it.nearbyCells }
                    .distinctUntilChanged()
                    .mapLatest { enabled ->
                        // Nearby cells are searched only when premium is active and the user enabled them
                        findNearbyCells(cell, enabled)
                    }
                    .collect { nearbyCellEvents.emit(it) }
            }
        }
    }

    fun toggleMarker() {
        optionsFlow.update {
            it.copy(
                manta = !it.manta,
            )
        }
        // The value is read back after the update, so the stored preference matches the new state.
        AppPreferences.setEditManta(optionsFlow.value.manta)
    }

    fun toggleNearbyCells() {
        Log.d("Update Marker", "0")
        optionsFlow.update {
            it.copy(
                nearbyCells = !it.nearbyCells,
            )
        }
        AppPreferences.setEditNearby(optionsFlow.value.nearbyCells)
    }

    /**
     * Updates database with changes. Does nothing when no model is loaded yet
     * @param onDone triggered once the update is written
     */
    fun save(onDone: () -> Unit) {
        // This reads the merged model, not modelFlow, so fields the user never edited are saved
        // with their database values.
        modelLiveData.value?.let {
            viewModelScope.launch(Dispatchers.IO) {
                // An unparsable or missing coordinate, such as "50,1" or "", is stored as NULL
                // rather than a number.
                val contentValues = ContentValues()

                // Set / unset long & lat
                it.lat?.toDoubleOrNull()?.also {
                    contentValues.put("latitude", it)
                } ?: contentValues.putNull("latitude")
                it.lon?.toDoubleOrNull()?.also {
                    contentValues.put("longitude", it)
                } ?: contentValues.putNull("longitude")

                contentValues.put("location", it.location)
                // A null accuracy is stored as 0.
                contentValues.put("accuracy", it.accuracy ?: 0)

                // The map holds one entry keyed by cellId, so only this cell's row is written.
                savedDao.updateAll(
                    mapOf(
                        cellId to contentValues,
                    ),
                )

                // onDone runs on the main thread after updateAll returns.
                withContext(Dispatchers.Main) {
                    onDone()
                }
            }
        }
    }

    fun setAccuracy(accuracy: Int) {
        // The check compares against the merged model; a real change also recenters the map.
        if (modelLiveData.value!!.accuracy != accuracy) {
            modelFlow.value = modelFlow.value.copy(accuracy = accuracy, recenterMap = true.wrapModel())
        }
    }

    /**
     * Replaces lat, lon and accuracy together; a null accuracy shows the database value through
     * the merge, and recenterMap follows setOpenMap.
     */
    fun setGps(gps: GeoPoint, setOpenMap: Boolean, accuracy: Int? = null, requestGeoLoc: Boolean = true) {
        modelFlow.value = modelFlow.value.copy(
            lat = gps.latitude.toString(),
            lon = gps.longitude.toString(),
            accuracy = accuracy,
            recenterMap = setOpenMap.wrapModel(),
        )
        if (requestGeoLoc) {
            // Geocoding runs off the main thread, and its result is published as a suggestion that
            // carries only the address. tryEmit on a replay-one DROP_OLDEST flow does not suspend.
            viewModelScope.launch(Dispatchers.IO) {
                val location = geocoder.formatAddress(gps)
                locationSuggestionEvents.tryEmit(
                    LocationSuggestion(
                        gps = null,
                        location = location,
                        caption = null,
                        accuracy = null,
                    ).wrapModel(),
                )
            }
        }
    }

    fun setLatitude(lat: String) {
        val currentValues = modelLiveData.value
        // Identical text is skipped, so a field echoing its current value back does not trigger
        // another recenter.
        if (lat != currentValues?.lat) {
            modelFlow.value = modelFlow.value.copy(
                lat = lat,
                recenterMap = true.wrapModel(),
            )
        }
    }

    fun setLocation(location: String) {
        val currentValues = modelLiveData.value
        // Location text edits never recenter the map.
        if (location != currentValues?.location) {
            modelFlow.value = modelFlow.value.copy(
                location = location,
            )
        }
    }

    fun setLongitude(lon: String) {
        val currentValues = modelLiveData.value
        if (lon != currentValues?.lon) {
            modelFlow.value = modelFlow.value.copy(
                lon = lon,
                recenterMap = true.wrapModel(),
            )
        }
    }

    fun setSuggestion(suggestion: LocationSuggestions.SuggestionItem) {
        val currentValues = modelLiveData.value
        // Only the location text is compared, so a suggestion with the same name but other
        // coordinates is ignored. recenterMap keeps its previous event.
        if (currentValues?.location != suggestion.location) {
            modelFlow.value = modelFlow.value.copy(
                lat = suggestion.gps.latitude.toString(),
                lon = suggestion.gps.longitude.toString(),
                accuracy = null,
                location = suggestion.location,
            )
        }
    }

    fun applySuggestion(suggestion: LocationSuggestion) {
        val current = modelFlow.value
        // A suggestion without gps keeps the current edited coordinates; accuracy and location are
        // always replaced.
        modelFlow.value = current.copy(
            lat = suggestion.gps?.latitude?.toString() ?: current.lat,
            lon = suggestion.gps?.longitude?.toString() ?: current.lon,
            accuracy = suggestion.accuracy,
            location = suggestion.location,
        )
    }

    /**
     * Structural equality lets distinctUntilChanged skip repeated inputs. The destructuring order
     * matters, because initPosition receives the merged model's calculatedPosition.
     */
    private data class NearbyMarkerInput(
        val cell: AbstractCell?,
        val initPosition: GeoPoint?,
        val currentPosition: GeoPoint?,
        val options: Options,
    )

    data class LocationSuggestion(
        val gps: GeoPoint?,
        val location: String,
        val caption: String?,
        val accuracy: Int?,
    )

    /**
     * Each Options() call reads the defaults from AppPreferences, while copy() keeps the existing
     * values.
     */
    data class Options(
        val premium: Boolean = false,
        val manta: Boolean = AppPreferences.isEditManta(),
        val nearbyCells: Boolean = AppPreferences.isEditNearby(),
    )

    /**
     * calculatedPosition is computed once for each instance: lat "50.08" with lon "" gives
     * Gps(50.08, 0.0), while "" with "" gives null. toNearbyInput passes an accuracy of 0 when
     * none is set.
     */
    data class Model(
        val cell: AbstractCell? = null,
        val title: CharSequence? = null,
        val lat: String? = null,
        val lon: String? = null,
        val accuracy: Int? = null,
        val location: String? = null,
        val initialPosition: Event<GeoPoint>? = null,
        val recenterMap: Event<Boolean> = true.wrapModel(),
        val currentLocation: GeoPoint? = null,
        val manta: MantaProcessor.Response? = null,
    ) {

        /**
         * Calculated position from user's input - `null` when lat or lon is missing or both are empty
         */
        val calculatedPosition: GeoPoint? = if (lat != null && lon != null && (lat.isNotEmpty() || lon.isNotEmpty())) {
            // Unparsable values fall back to zero
            Gps(
                lat.toDoubleOrNull() ?: 0.0,
                lon.toDoubleOrNull() ?: 0.0,
            )
        } else {
            null
        }

        /**
         * Model used for populating the edit map
         */
        fun toNearbyInput() = EditMapModel(calculatedPosition, accuracy ?: 0, initialPosition, recenterMap)
    }
}
