/*
 * Coupon cell showing a coupon message, with an optional redeem button.
 */
package coupon.cell

import app.model.PrimaryButtonModel
import message.MessageContent

data class CouponAddedCellModel(
    val id: String?,
    val cell: MessageContent,
    val redeemModel: PrimaryButtonModel?,
) : CouponCell
