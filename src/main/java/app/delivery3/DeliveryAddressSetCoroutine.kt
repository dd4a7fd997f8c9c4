/*
 * Refreshes the view model's address state, then passes the current pickup and destination to
 * invokeIfBothNonNull, whose block runs FetchOfferCoroutine with both addresses.
 */
package app.delivery3

import app.core.invokeIfBothNonNull

internal class DeliveryAddressSetCoroutine(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) {
    suspend operator fun invoke() {
        viewModel.updateAddress()

        invokeIfBothNonNull(viewModel.pickupAddress, viewModel.destinationAddress) { pickup, destination ->
            FetchOfferCoroutine(viewModel).invoke(pickup, destination)
        }
    }
}
