package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.c1_2

import app.model.Plmn
import app.model.formattedName

import gv.j1_2

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

import kv.v_2

import pv.c_2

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

    private val networks = logRepository.dao.distinctSrcNetworks().flowOn(
        j1_2.c()
    )

    /**
     * Fixed at construction, so setSelected never changes it.
     */
    private val noneSelected = selectedList.isEmpty()
    private val selectedState = c1_2<List<Plmn>>(selectedList, 0)

    val logNetworks: LiveData<List<LogNetwork>> = v_2.e(
        combine(networks, selectedState.asFlow()) { networks, selected ->
            networks.map {
                val plmn = it.plmn
                // Operator may be unknown, leaving name and color null.
                val operator = operatorsRepository.getOperator(plmn)
                LogNetwork(
                    network = plmn,
                    checked = if (noneSelected && selected.isEmpty()) true else selected.any { x -> x == plmn },
                    name = operator?.formattedName,
                    color = operator?.color
                )
            }
        }
    ).flowOn(c_2.u0).asLiveData()

    val checkedNetworks: List<Plmn>
        get() {
            // Empty until logNetworks has produced a value.
            return logNetworks.value
                ?.filter { x: LogNetwork -> x.checked }
                ?.map { obj: LogNetwork -> obj.network } ?: emptyList()
        }

    fun setSelected(value: List<Plmn>) {
        selectedState.r(value)
    }

    data class LogNetwork(
        val network: Plmn,
        var checked: Boolean,
        val name: String?,
        val color: Int?,
    )
}
