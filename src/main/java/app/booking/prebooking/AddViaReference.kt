/*
 * Function object that appends one empty via address to the view model's booking, up to three,
 * stores the copied booking and refetches available journeys off the main thread.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddViaReference(private val viewModel: BaseEditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        // A missing booking or via list counts as zero vias.
        val size = viewModel.booking?.vias?.size ?: 0
        // A booking holds at most three vias
        if (size < 3) {
            // Existing vias are copied into a new list before the empty one is added.
            val vias = mutableListOf<DomainAddress>()
            viewModel.booking?.vias?.forEach {
                vias.add(it)
            }
            vias.add(DomainAddress())
            val updatedBooking = viewModel.booking?.copy(vias = vias)

            viewModel.booking = updatedBooking

            // With no booking, nothing is fetched.
            updatedBooking?.let {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.fetchAvailableJourneys(it)
                }
            }
        }
    }
}
