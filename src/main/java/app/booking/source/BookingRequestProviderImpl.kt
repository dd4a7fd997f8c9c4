/*
 * Fulfils the provider contract by asking the favourites network source with the fixed AUT_LIMIT
 * value. The Result it gets back is returned as it is.
 */
package app.booking.source

import app.result.Result
import favourites.DomainFavourites
import favourites3.FavouritesNetworkDataSource

class BookingRequestProviderImpl(private val bookingApi: FavouritesNetworkDataSource) :
    BookingRequestProvider {
    override suspend fun getBookingRequest(): Result<DomainFavourites> {
        return bookingApi.fetchFavourites(AUT_LIMIT)
    }

    companion object {
        private const val AUT_LIMIT = 10
    }
}
