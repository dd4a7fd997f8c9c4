package app.coupon

/**
 * The coupon network service (GET /v1/coupons, POST /v2/coupons) under the name the promo codes view
 * model imports: app.coupon3.CouponNetworkDataSource (as [CouponService]).
 */
typealias NetworkCouponService = CouponService
