package app.booking.prebooking

/**
 * Closing the payment method picker without a choice: the selector is hidden and the sheet keeps
 * its state.
 */
class PaymentMethodSheetAction(private val viewModel: PrebookingPaymentAuthorizationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setPaymentInProgress(false)
    }
}
