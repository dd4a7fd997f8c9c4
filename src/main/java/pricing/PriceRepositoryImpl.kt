package pricing

import app.booking.domain.DomainOffer
import app.error.AppError
import app.fare2.DomainFare
import app.result.Result
import offerstore.OfferStore

/**
 * Prices an offer through the offer store (POST /v2/fare, fares kept by offer and route). The
 * store applies the coupon the booking carries, which is the one the callers read their
 * [couponCodes] from.
 */
class PriceRepositoryImpl(
    private val offerStore: OfferStore,
) : PriceRepository {
    override suspend fun getPrice(offer: DomainOffer, couponCodes: List<String>?): Result<DomainFare> =
        offerStore.loadFare(offer)?.let { Result.ResultSuccess(it) }
            ?: Result.ResultError(AppError("No fare for offer ${offer.id}."))
}
