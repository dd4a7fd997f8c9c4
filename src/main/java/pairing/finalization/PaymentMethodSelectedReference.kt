package pairing.finalization

/** Reference to the view model's onPaymentMethodSelected: clears the selected payment and invokes its callback. */
internal class PaymentMethodSelectedReference(private val viewModel: PairingFinalizationViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        // Selection is cleared before the cancel callback so the callback never sees the old
        // payment.
        viewModel.selectedPayment = null
        viewModel.goToPaymentSelector()
    }
}
