/*
 * Suspending callable whose only step is the view model's submitOrder call.
 */
package app.delivery3

internal class SendDeliveryRequestCoroutine(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) {
    suspend operator fun invoke() {
        viewModel.submitOrder()
    }
}
