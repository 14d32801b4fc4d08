package cz.lorrolin.kotlin.manta

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each new set of candidates replaces the location collection of the previous one.
 */
internal class CellCollector(
    private val manta: Manta
) : FlowCollector<List<Manta.Candidate>> {

    override suspend fun emit(value: List<Manta.Candidate>) {
        manta.locationJob?.cancel()
        manta.updateLocation(value)
    }
}
