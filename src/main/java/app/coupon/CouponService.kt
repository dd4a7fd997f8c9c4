package app.coupon

/**
 * The coupon list's network service (GET /v1/coupons, POST /v2/coupons) under the name its view
 * models import: app.coupon3.CouponNetworkDataSource.
 */
typealias CouponService = app.coupon3.CouponNetworkDataSource
