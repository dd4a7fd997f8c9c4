/*
 * Sets the view model's payment method to null first, then calls onOrderIdChanged.
 */
package app.delivery3

internal class PaymentMethodSelectedReference(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.paymentMethod = null
        viewModel.onOrderIdChanged()
    }
}
