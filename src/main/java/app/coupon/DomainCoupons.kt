package app.coupon

/**
 * The redeemed coupon under the package these callers import; it is coupons.DomainCoupons.
 */
typealias DomainCoupons = coupons.DomainCoupons
