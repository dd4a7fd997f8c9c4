package fare

import app.fare.InMemoryFareStore
import app.fare2.DomainFare
import app.result.Result

/**
 * The [FareFetcher] of the ride screens: reads the fare the booking flow kept in the in-memory fare
 * store when the passenger confirmed the offer (an error when none is kept).
 */
class FareFetcherProvider(private val fareStore: InMemoryFareStore) : FareFetcher {
    override suspend fun fetchFare(): Result<DomainFare> = fareStore.getBookingSummary()
}
