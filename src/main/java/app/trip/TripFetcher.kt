package app.trip

import app.domain.recent.DomainRecents
import app.result.Result

interface TripFetcher {
    /**
     * A null tripId is accepted; the success value may itself be null.
     */
    suspend fun fetchTrip(tripId: Int?): Result<DomainRecents?>
}
