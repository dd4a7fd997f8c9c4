package booking

import app.elrevio.domain.DomainFields
import app.result.Result

interface BookingSource {

    /**
     * Result reports failure instead of throwing; the fields of a business account, narrowed to
     * one fleet when fleetId is given.
     */
    suspend fun fetchBooking(businessAccountId: String, fleetId: String?): Result<DomainFields>

}
