package fare

import app.fare2.DomainFare
import app.result.Result

/**
 * Gives the fare of the booking being tracked (the price the passenger saw when booking).
 */
interface FareFetcher {
    suspend fun fetchFare(): Result<DomainFare>
}
