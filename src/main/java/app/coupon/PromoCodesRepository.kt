package app.coupon

import app.result.Result

/**
 * The passenger's promo codes for the side menu's coupons screen: their coupons that are still
 * usable, as the backend lists them (GET /v1/coupons, the first page, for no particular offer).
 */
class PromoCodesRepository(private val couponService: CouponService) {

    suspend fun fetchCoupons(): Result<List<DomainCoupons>> =
        couponService.fetchCouponDetails(MAX_COUPONS, ACTIVE, null)

    private companion object {
        /** One page of coupons is listed. */
        const val MAX_COUPONS = 50
        /** The backend's filter for coupons that have not expired. */
        const val ACTIVE = "active"
    }
}
