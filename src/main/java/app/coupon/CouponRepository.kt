package app.coupon

/**
 * The coupon operations under the name the coupon list view models import: coupon2.CouponRepository.
 */
typealias CouponRepository = coupon2.CouponRepository
