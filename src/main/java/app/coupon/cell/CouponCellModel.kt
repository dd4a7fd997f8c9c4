package app.coupon.cell

/**
 * The coupon list row under the name the coupon list view models import.
 */
typealias CouponCellModel = coupon.cell.CouponCell
