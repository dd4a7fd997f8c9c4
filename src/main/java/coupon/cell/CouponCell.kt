package coupon.cell

/**
 * One row of a coupon list (a header, an added or redeemed coupon, the add-code row, the empty
 * text); each carries its own id for list diffing.
 */
interface CouponCell
