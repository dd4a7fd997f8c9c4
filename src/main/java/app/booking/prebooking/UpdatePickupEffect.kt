/*
 * Sets a new pickup address on the edit view model's booking and, when a booking exists, refreshes
 * its flight information in an IO coroutine.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdatePickupEffect(
    private val viewModel: EditPrebookingViewModel,
    private val pickupAddress: DomainAddress
) {
    fun run() {
        viewModel.booking = viewModel.booking?.copy(pickup = pickupAddress)
        // run receives the updated copy, so updateFlightInfo sees the new pickup; with no booking
        // nothing is launched.
        viewModel.booking?.run {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.updateFlightInfo(this@run)
            }
        }
    }
}
