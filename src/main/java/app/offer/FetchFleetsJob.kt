/*
 * Sets the placeholder field state to false on the view model.
 */
package app.offer

import booking.model.PlaceholderFieldType

class FetchFleetsJob(
    private val viewModel: OfferViewModelImpl,
) {

    suspend fun run() {
        viewModel.onFieldStateChanged(PlaceholderFieldType, false)
    }
}
