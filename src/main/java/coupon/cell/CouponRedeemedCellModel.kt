/*
 * Coupon cell holding a banner model, with an id that defaults to null.
 */
package coupon.cell

import app.model.BannerModel

data class CouponRedeemedCellModel(
    val id: String? = null,
    val cell: BannerModel,
) : CouponCell
