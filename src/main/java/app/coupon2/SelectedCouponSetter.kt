package app.coupon2

import coupons.DomainCoupons

/** Sets the coupon of the booking being made; null takes it off. */
fun interface SelectedCouponSetter {
    suspend operator fun invoke(coupon: DomainCoupons?)

    /** The coupon list's name for it: [coupon] goes on the booking (null takes it off). */
    suspend fun setRedeemedCoupon(coupon: DomainCoupons?) = invoke(coupon)
}
