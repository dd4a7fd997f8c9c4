package addresses

import app.booking.domain.DomainBookingAddresses
import app.result.Result

/**
 * Gives the route (pickup, stops, destination) of the booking being made.
 */
interface AddressSource {
    suspend fun load(): Result<DomainBookingAddresses>
}
