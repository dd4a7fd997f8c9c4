/*
 * Rebuilds the add button each time the observed coupon input emits. updateAddButton reads the
 * input's current value itself.
 */
package app.hilt.coupon

import app.model.InputFieldModel

internal class SourceChangedHandler(private val viewModel: CouponListViewModelImpl) : Function1<InputFieldModel?, Unit> {
    override operator fun invoke(value: InputFieldModel?) {
        viewModel.updateAddButton()
    }
}
