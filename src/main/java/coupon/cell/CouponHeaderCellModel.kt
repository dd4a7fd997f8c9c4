/*
 * Coupon cell wrapping header content, with an id that defaults to null.
 */
package coupon.cell

import cells.HeaderContent

data class CouponHeaderCellModel(
    val id: String? = null,
    val cell: HeaderContent,
) : CouponCell
