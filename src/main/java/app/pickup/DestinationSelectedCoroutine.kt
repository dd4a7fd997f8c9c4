/*
 * Suspending handler that selects the default address field on the view model.
 */
package app.pickup

import booking.model.DefaultFieldType

class DestinationSelectedCoroutine(private val viewModel: PickupViewModel) {
    suspend operator fun invoke() {
        viewModel.onAddressFieldSelected(DefaultFieldType)
    }
}
