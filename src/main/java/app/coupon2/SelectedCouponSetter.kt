package app.coupon2

import coupons.DomainCoupons

/** Sets the coupon of the booking being made; null takes it off. */
fun interface SelectedCouponSetter {
    suspend operator fun invoke(coupon: DomainCoupons?)
}
