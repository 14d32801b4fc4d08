package app.dashboard

import app.dashboard.DownloadEditVM.ItemStateHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call emits only ItemStateHolder.NONE, once, then returns.
 */
internal class ButtonPurposeCollector {

    // Emits NONE first, before the upstream flow produces any value.
    suspend fun collect(collector: FlowCollector<ItemStateHolder>) =
        collector.emit(ItemStateHolder.NONE)
}
