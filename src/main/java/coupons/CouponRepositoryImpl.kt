package coupons

import app.result.Result
import coupon.CouponUseCase
import coupon2.CouponRepository as CouponService
import currentoffer.CurrentOfferRepository

/**
 * Reads the passenger's active coupons for the booking's offer (GET /v1/coupons with its offer id)
 * and the coupon the booking carries. Each coupon listed is marked with the offer's fleet
 * ([DomainCoupons.offerId]), the fleet it is chosen for.
 */
class CouponRepositoryImpl(
    private val couponService: CouponService,
    private val currentOffer: CurrentOfferRepository,
    private val bookingCoupon: CouponUseCase,
) : CouponRepository {

    override suspend fun getCoupons(): Result<OfferCoupons> {
        val offer = (currentOffer.getCurrentOffer(null) as? Result.ResultSuccess)?.data
        return when (val result = couponService.fetchCouponDetails(MAX_COUPONS, ACTIVE, offer?.id)) {
            is Result.ResultSuccess -> {
                val redeemed = (bookingCoupon.getCoupon() as? Result.ResultSuccess)?.data
                Result.ResultSuccess(
                    OfferCoupons(
                        redeemedCoupons = listOfNotNull(redeemed),
                        coupons = result.data.map { it.copy(offerId = offer?.fleetId) },
                    )
                )
            }
            is Result.ResultError -> result
        }
    }

    private companion object {
        /** One page of coupons is listed. */
        const val MAX_COUPONS = 50
        /** The backend's filter for coupons that have not expired. */
        const val ACTIVE = "active"
    }
}
