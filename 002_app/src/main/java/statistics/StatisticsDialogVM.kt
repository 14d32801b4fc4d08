/*
 * Exposes as LiveData the chart for one index and signal type, recomputed on every emission of the
 * shared statistics cache.
 */
package statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.signal.DisplayItem
import app.signal.SignalIndicator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class StatisticsDialogVM(
    private val index: Int,
    private val type: SignalIndicator.SignalType,
    private val cache: StatisticsCache
) : ViewModel() {

    /**
     * A replay of one with DROP_OLDEST keeps only the latest chart, so emit never suspends and
     * late observers get the current value.
     */
    private val modelsFlow = MutableSharedFlow<DisplayItem.Chart?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val models = modelsFlow.asLiveData()

    init {
        viewModelScope.launch {
            // Emits null, clearing the chart, when the index is absent, its indicators are null or
            // none has the requested type.
            cache.statisticsFlow.collect { map ->
                modelsFlow.emit(
                    map[index]?.let { src ->
                        src.indicators?.
                        find { indicator ->
                            indicator.type == type
                        }?.toStatsItem(index)
                    }
                )
            }
        }
    }
}
