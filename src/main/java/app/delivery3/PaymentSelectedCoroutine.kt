/*
 * Suspending handler that asks the view model to refresh its payment information.
 */
package app.delivery3

internal class PaymentSelectedCoroutine(private val viewModel: DeliveryOrderViewModel3) {
    suspend operator fun invoke() {
        viewModel.updatePaymentInfo()
    }
}
