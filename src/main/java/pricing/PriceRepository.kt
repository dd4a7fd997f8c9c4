package pricing

import app.booking.domain.DomainOffer
import app.fare2.DomainFare
import app.result.Result

/**
 * The fare of an offer on the route of the booking being made, with the given coupon codes.
 */
interface PriceRepository {
    suspend fun getPrice(offer: DomainOffer, couponCodes: List<String>?): Result<DomainFare>
}
