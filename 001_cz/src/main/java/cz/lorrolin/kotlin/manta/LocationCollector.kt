package cz.lorrolin.kotlin.manta

import geo.UserLocation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the candidates' timing advance at each fix that enters a new location bucket and hands
 * the changed eNBs to the processor, which estimates their sites.
 */
internal class LocationCollector(
    private val manta: Manta,
    private val candidates: List<Manta.Candidate>
) : FlowCollector<UserLocation> {

    override suspend fun emit(value: UserLocation) {
        val hint = manta.toLocationHint(value)
        if (hint == manta.locationHint) return
        manta.locationHint = hint
        manta.onData(candidates, value).forEach { manta.mantaProcessor.submit(it) }
    }
}
