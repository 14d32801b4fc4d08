/*
 * Counts stored cells per network in the tables chosen by the erase type, and keeps the checked
 * network ids in a separate set. operators merges the two into rows whenever either one changes.
 * load counts off the main thread, then drops checked ids that are no longer listed before
 * publishing the networks. erase deletes each checked network's rows from every chosen table, then
 * starts a new load.
 */
package erase

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Network2
import app.state.UiState
import app.ui.settings.AppPreferences
import cell.provider.CaughtCellContract
import cell.provider.ImportedCellContract
import cz.lorrolin.netmonster.R
import erase2.EraseModel
import export.model.DbNetwork
import export.model.EraseFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The networks stored in the tables that [EraseFilter] names, with their cell counts, and the erase of
 * the checked ones.
 */
class EraseViewModel(private val context: Context) : ViewModel() {

    /**
     * This starts from the saved choice. setEraseType saves a new choice and reloads.
     */
    private val type = MutableLiveData(AppPreferences.getEraseFilter())
    private val networks = MutableLiveData<List<DbNetwork>>(emptyList())
    private val selected = MutableLiveData<Set<Int>>(emptySet())

    val loading = MutableLiveData(false)

    val operators: LiveData<List<EraseModel>> = MediatorLiveData<List<EraseModel>>().apply {
        // A network without a name is labelled by its PLMN joined with a space. The cell text uses
        // the plural form that matches the count.
        val update = {
            value = networks.value!!.map {
                val cells = context.resources.getQuantityString(R.plurals.database_erase_cells, it.count, it.count)
                EraseModel(it, it.plmn.id in selected.value!!, it.name ?: it.plmn.toPlmn(" "), cells)
            }
        }
        addSource(networks) { update() }
        addSource(selected) { update() }
    }

    private fun tables(): List<Uri> = when (type.value!!) {
        EraseFilter.LOGGED -> listOf(CaughtCellContract.contentUri)
        EraseFilter.IMPORTED -> listOf(ImportedCellContract.contentUri)
        EraseFilter.EVERYTHING -> listOf(CaughtCellContract.contentUri, ImportedCellContract.contentUri)
    }

    fun setEraseType(value: EraseFilter) {
        AppPreferences.setEraseFilter(value)
        type.value = value
        load()
    }

    private fun load() {
        loading.value = true
        val uris = tables()
        viewModelScope.launch {
            val counted = withContext(Dispatchers.IO) { countNetworks(uris) }
            // Loading ends first: the screen shows the operators once they arrive.
            loading.value = false
            // Checked ids whose network is missing from the new counts are dropped, so
            // hasSelection and erase only see listed networks.
            selected.value = selected.value!!.filterTo(HashSet()) { id -> counted.any { it.plmn.id == id } }
            networks.value = counted
        }
    }

    /**
     * With EVERYTHING, a network can appear in both tables, and groupBy sums the two. For example,
     * 30 logged and 12 imported cells of one network give one entry of 42.
     */
    private fun countNetworks(uris: List<Uri>): List<DbNetwork> = uris.flatMap { uri ->
        context.contentResolver.query(uri, arrayOf("mcc", "mnc", "COUNT(*)"), "1 GROUP BY mcc, mnc", null, null)?.use {
            buildList {
                while (it.moveToNext()) {
                    // Pairs that Network2.ofIntegers rejects are skipped rather than failing the
                    // load.
                    val plmn = Network2.ofIntegers(it.getInt(0), it.getInt(1)) ?: continue
                    add(DbNetwork(plmn, it.getInt(2)))
                }
            }
        } ?: emptyList()
    }.groupBy { it.plmn }.map { (plmn, counts) -> DbNetwork(plmn, counts.sumOf { it.count }) }

    fun setOperatorChecked(id: Int, checked: Boolean) {
        selected.value = if (checked) selected.value!! + id else selected.value!! - id
    }

    fun selectAll() {
        selected.value = networks.value!!.mapTo(HashSet()) { it.plmn.id }
    }

    fun unselectAll() {
        selected.value = emptySet()
    }

    fun hasSelection() = selected.value!!.isNotEmpty()

    /**
     * Deletes the cells of the checked networks; the result is the number of cells deleted.
     */
    fun erase(): LiveData<UiState<Int>> {
        val result = MutableLiveData<UiState<Int>>(UiState.Loading(0))
        // The checked networks and the tables are captured on the main thread before the coroutine
        // starts, so later changes do not alter this erase.
        val plmns = networks.value!!.filter { it.plmn.id in selected.value!! }.map { it.plmn }
        val uris = tables()
        viewModelScope.launch {
            val deleted = withContext(Dispatchers.IO) {
                // Deletes add up over every table and every network. For example, two checked
                // networks with EVERYTHING make four delete calls.
                uris.sumOf { uri ->
                    plmns.sumOf { context.contentResolver.delete(uri, "mcc = ? AND mnc = ?", arrayOf(it.mcc.toString(), it.mnc.toString())) }
                }
            }
            // load starts a new count, which also drops the erased networks from the checked set
            // once it finishes.
            load()
            result.value = UiState.Done(deleted)
        }
        return result
    }
}
