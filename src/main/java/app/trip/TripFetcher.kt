package app.trip

import app.domain.recent.DomainRecents
import app.result.Result

interface TripFetcher {
    /**
     * A null max is accepted; the success value may itself be null.
     */
    suspend fun fetchRecents(max: Int?): Result<DomainRecents?>
}
