/*
 * Builds a live list of the networks found in the cell log, each one marked checked or unchecked
 * against a selection and labelled with its operator's name and colour. The log's cell flow and
 * the selection LiveData are combined, so a new log emission or a call to setSelectedList rebuilds
 * the whole list. getSelectedNetworks then reads the checked codes from the latest data value.
 */
package cz.lorrolin.kotlin.presentation.base.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.repo.LogRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.g0

abstract class FilterOperatorsVM(
    repo: LogRepository,
    private val operatorsRepository: OperatorsRepository,
    selectedList: List<PlmnCode>
) : ViewModel() {

    private val networks = repo.observeCellList().flowOn(Dispatchers.c())
    /**
     * Captured once from the constructor argument, so "select all" applies only if the VM started
     * with an empty selection and the current one is still empty; starting with [A] and later
     * setting [] checks nothing.
     */
    private val selectionEmpty = selectedList.isEmpty()
    private val selectedList = MutableLiveData(selectedList)

    val data: LiveData<List<LogNetwork>> =
        combine(networks, this.selectedList.asFlow()) { cells, selected ->
            cells.map {
                val model = it.plmnValue
                val provider = operatorsRepository.getOperator(model)
                LogNetwork(
                    network = model,
                    checked = if (selectionEmpty && selected.isEmpty()) {
                        // Selection is empty -> select all
                        true
                    } else {
                        // Selection contains entry
                        selected.any { mccAndMnc -> mccAndMnc == model }
                    },
                    name = provider?.longNameAndIso,
                    color = provider?.colorOrNull
                )
            }
        }.flowOn(Dispatchers.c())
            .g0()
            .asLiveData()

    /**
     * Yields an empty list until data holds a value, for example before the LiveData has emitted.
     */
    fun getSelectedNetworks() = data.value?.filter { it.checked }
        ?.map { it.network } ?: listOf()

    fun setSelectedList(value: List<PlmnCode>) {
        selectedList.value = value
    }

    /**
     * checked is mutable so a row can be toggled in place, and getSelectedNetworks then sees that
     * toggle without a new list.
     */
    data class LogNetwork(
        val network: PlmnCode,
        var checked: Boolean,
        val name: String?,
        val color: Int?
    )

}
