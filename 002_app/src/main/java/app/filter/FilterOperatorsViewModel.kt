/*
 * Builds a live list of networks found in the log, each joined with its operator's name and color
 * and a checked flag. Log network counts, read on IO, are combined with the selection state and
 * mapped on Default into LiveData. setSelected re-runs the mapping, and checkedNetworks reads the
 * latest result.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MutableLiveData

import app.model.Plmn
import app.model.formattedName

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

import repo.LogRepository
import repo.OperatorsRepository

/**
 * List of distinct networks and their operators used in sources to help filter their records
 */
abstract class FilterOperatorsViewModel(
    logRepository: LogRepository,
    private val operatorsRepository: OperatorsRepository,
    selectedList: List<Plmn>,
) : ViewModel() {

    private val networks = logRepository.dao.observePlmnCounts().flowOn(
        Dispatchers.IO
    )

    /**
     * Captured once: an empty selection checks every network only if the starting selection was
     * empty. Starting with none checks all, while starting with [A] and then setting [] checks
     * none.
     */
    private val noneSelected = selectedList.isEmpty()
    private val selectedState = MutableLiveData<List<Plmn>>(selectedList)

    val logNetworks: LiveData<List<LogNetwork>> = (
        combine(networks, selectedState.asFlow()) { networks, selected ->
            networks.map {
                val plmn = it.plmn
                val operator = operatorsRepository.get(plmn)
                LogNetwork(
                    network = plmn,
                    checked = if (noneSelected && selected.isEmpty()) true else selected.any { x -> x == plmn },
                    name = operator?.formattedName(),
                    color = operator?.color
                )
            }
        }
    ).flowOn(Dispatchers.Default).asLiveData()

    val checkedNetworks: List<Plmn>
        get() {
            // Empty until logNetworks has emitted, because its value stays null before anything
            // observes it.
            return logNetworks.value
                ?.filter { it.checked }
                ?.map { it.network } ?: emptyList()
        }

    fun setSelected(value: List<Plmn>) {
        selectedState.value = value
    }

    data class LogNetwork(
        val network: Plmn,
        var checked: Boolean,
        val name: String?,
        val color: Int?,
    )
}
