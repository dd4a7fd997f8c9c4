package coupons

import app.result.Result

/**
 * The coupons of the offer screen's coupon list: the coupon the booking being made carries, and the
 * passenger's usable coupons for the booking's offer.
 */
interface CouponRepository {
    suspend fun getCoupons(): Result<OfferCoupons>
}

/** [redeemedCoupons]: the coupon on the booking (none or one); [coupons]: the passenger's usable coupons. */
data class OfferCoupons(
    val redeemedCoupons: List<DomainCoupons>,
    val coupons: List<DomainCoupons>,
)
