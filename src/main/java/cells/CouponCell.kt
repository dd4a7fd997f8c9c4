package cells

/**
 * The coupon list row under the name the promo code screens import.
 */
typealias CouponCell = coupon.cell.CouponCell
