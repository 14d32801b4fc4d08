package cz.lorrolin.kotlin.presentation.log

/**
 * Bundles the three states so later steps receive them as one value.
 */
class LogVmCombineFunction {

    /**
     * shortcut method that combines ui states into one
     */
    suspend operator fun invoke(
        signalState: SignalState,
        sortState: SortState,
        filterState: FilterState
    ) = LogUiState(signalState, sortState, filterState)

}
