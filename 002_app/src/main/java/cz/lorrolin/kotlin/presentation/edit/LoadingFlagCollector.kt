/*
 * Mirrors each emitted flag into the options state, so other option fields stay as they are.
 */
package cz.lorrolin.kotlin.presentation.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Writes emitted flag into [EditViewModel.Options.subscription]
 */
class LoadingFlagCollector(private val viewModel: EditViewModel) : FlowCollector<Boolean> {

    suspend fun updateLoading(loading: Boolean) {
        // update retries its copy if the state changes meanwhile, so concurrent edits to other
        // fields are kept.
        viewModel.optionsFlow.update {
            it.copy(subscription = loading)
        }
    }

    override suspend fun emit(value: Boolean) = updateLoading(value)
}
