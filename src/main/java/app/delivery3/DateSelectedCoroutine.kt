/*
 * Suspending callable whose only step is the view model's updateFare call.
 */
package app.delivery3

internal class DateSelectedCoroutine(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) {
    suspend operator fun invoke() {
        viewModel.updateFare()
    }
}
