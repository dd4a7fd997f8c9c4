/*
 * Suspending handler that refreshes the view model's address first, then reloads address
 * preferences only when both pickup and destination addresses are non-null.
 */
package app.delivery3

import app.core.invokeIfBothNonNull

internal class PickupAddressSetCoroutine(private val viewModel: DeliveryOrderViewModel3) {
    suspend operator fun invoke() {
        viewModel.updateAddress()

        invokeIfBothNonNull(viewModel.pickupAddress, viewModel.destinationAddress) { _, _ ->
            viewModel.addressPreferences = viewModel.preferencesProvider.getAddressPreferences()
        }
    }
}
