/*
 * Click handler that calls onClick only when the item's cell model has a long-click handler set. A
 * null onClick does nothing, and an item of another type fails the cast with ClassCastException.
 */
package app.ui.components

import app.payment.methods2.PaymentMethodItemModel
import app.payment.methods2.PaymentMethodListItem

class ConditionalClickLambda(val uiState: PaymentMethodListItem, val onClick: (() -> Unit)?): Function0<Unit> {
    override fun invoke() {
        with(uiState) {
            if ((this as PaymentMethodItemModel).cellModel.onLongClick != null) {
                onClick?.invoke()
            }
        }
    }
}
