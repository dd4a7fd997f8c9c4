/*
 * Payment picker callback that applies the chosen method, which may be null, and then clears the
 * payment-in-progress flag.
 */
package app.booking.prebooking

import app.payment.methods.PaymentMethod2

class OnPrebookingUpdatedAction(private val viewModel: PrebookingPaymentAuthorizationViewModel) :
    (PaymentMethod2?) -> Unit {
    override fun invoke(method: PaymentMethod2?) {
        this.viewModel.changePaymentMethod(method)
        this.viewModel.setPaymentInProgress(false)
    }
}
