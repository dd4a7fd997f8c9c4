package bookingcoupon

/**
 * The coupon of the current booking (coupon.CouponUseCase), under the name the vehicle list reads.
 */
typealias BookingCouponUseCase = coupon.CouponUseCase
