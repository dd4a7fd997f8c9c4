package currentoffer

import app.booking.domain.DomainOffer
import app.result.Result

/**
 * The offer chosen for a booking: [bookingId] null means the booking being made.
 */
interface CurrentOfferRepository {
    suspend fun getCurrentOffer(bookingId: String?): Result<DomainOffer>
}
