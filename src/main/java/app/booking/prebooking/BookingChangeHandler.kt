/*
 * Adapts a payment-method selection callback to the view model's onPaymentMethodChange.
 */
package app.booking.prebooking

import app.payment.methods.PaymentMethod2

class BookingChangeHandler(
    val viewModel: EditPrebookingViewModel
) : Function1<PaymentMethod2, Unit> {
    override fun invoke(method: PaymentMethod2) {
        viewModel.onPaymentMethodChange(method)
    }
}
