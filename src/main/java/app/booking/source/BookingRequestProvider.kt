/*
 * Contract for fetching the favourites data, wrapped in a Result.
 */
package app.booking.source

import app.result.Result
import favourites.DomainFavourites

interface BookingRequestProvider {
    suspend fun getBookingRequest(): Result<DomainFavourites>
}
