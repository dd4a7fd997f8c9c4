package domain

/**
 * The redeemed coupon under the name the offer screen's coupon list imports; it is coupons.DomainCoupons.
 */
typealias Coupon = coupons.DomainCoupons
