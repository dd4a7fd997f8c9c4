/*
 * Coupon cell holding a single text, with an id that defaults to null.
 */
package coupon.cell

data class CouponEmptyCellModel(
    val id: String? = null,
    val text: String,
) : CouponCell
