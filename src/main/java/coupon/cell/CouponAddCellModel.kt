/*
 * Coupon cell state for adding a coupon: an input field plus an add button.
 */
package coupon.cell

import app.model.InputFieldModel
import app.model.PrimaryButtonModel

data class CouponAddCellModel(
    val id: String? = null,
    val inputModel: InputFieldModel,
    val addModel: PrimaryButtonModel,
) : CouponCell
