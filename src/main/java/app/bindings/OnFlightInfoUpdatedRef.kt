package app.bindings

import androidx.lifecycle.viewModelScope
import app.booking.prebooking.EditPrebookingViewModel
import app.booking.prebooking.FlightInfoUpdatedContinuation
import app.booking.prebooking.fetchPreBooking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The flight details sheet sent the flight of the prebooking in memory: the edit-prebooking screen
 * reads the prebooking again (its flight cell shows the new flight), then ends its loading state
 * ([FlightInfoUpdatedContinuation]), in its own scope.
 */
class OnFlightInfoUpdatedRef(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) {
            receiver.fetchPreBooking()
            FlightInfoUpdatedContinuation(receiver)(this)
        }
    }
}
