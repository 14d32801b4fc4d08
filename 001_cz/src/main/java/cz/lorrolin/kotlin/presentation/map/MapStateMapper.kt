/*
 * Reduces an Input to a DistinctInput, keeping only the non-null ids of the main cells.
 */
package cz.lorrolin.kotlin.presentation.map

object MapStateMapper : (MapViewModel.Input) -> MapViewModel.DistinctInput {

    override fun invoke(state: MapViewModel.Input) = MapViewModel.DistinctInput(
        state.projection,
        state.technologies,
        state.operators,
        state.mainCells.mapNotNull { it.id }
    )

}
