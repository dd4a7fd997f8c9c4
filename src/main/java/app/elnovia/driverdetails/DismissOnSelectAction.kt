package app.elnovia.driverdetails

import androidx.compose.runtime.MutableState
import app.payment.methods.PaymentMethod2

/**
 * Concrete class for [PaymentPicker]'s onCardSelect callback: dismisses the picker
 * and delegates to the parent's onSelect.
 */
class DismissOnSelectAction(
    private val expandedState: MutableState<Boolean>,
    private val onSelect: (PaymentMethod2?) -> Unit
) : (PaymentMethod2?) -> Unit {
    override fun invoke(paymentMethod: PaymentMethod2?) {
        // Closes the picker before forwarding, so it stays closed even if onSelect throws.
        expandedState.value = false
        onSelect(paymentMethod)
    }
}
