/*
 * Click handler that forwards to the item's cell-model onClick if one is set. The item must be a
 * PaymentMethodItemModel, or the cast throws.
 */
package app.ui.components

import app.payment.methods2.PaymentMethodItemModel
import app.payment.methods2.PaymentMethodListItem

class EditButtonClickLambda(val uiState: PaymentMethodListItem): Function0<Unit> {
    override fun invoke() {
        with(uiState as PaymentMethodItemModel) {
            cellModel.onClick?.invoke()
        }
    }
}
