/*
 * Loads the form, passing true only when neither pickup nor destination is set yet, then sets
 * visibility to 0.
 */
package app.delivery3

internal class LoadCoroutine(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) {
    suspend operator fun invoke() {
        val isFreshState = viewModel.pickupAddress == null && viewModel.destinationAddress == null
        viewModel.loadForm(isFreshState)

        viewModel.updateVisibility(0)
    }
}
