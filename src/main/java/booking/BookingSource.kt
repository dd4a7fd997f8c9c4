package booking

import app.elrevio.domain.DomainFields
import app.result.Result

interface BookingSource {

    /**
     * Result reports failure instead of throwing; both ids are needed to find one booking.
     */
    suspend fun fetchBooking(fleetId: String, bookingId: String): Result<DomainFields>

}
