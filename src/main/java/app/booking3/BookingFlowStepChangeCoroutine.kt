/*
 * Takes the view model's current booking once, then redraws the booking UI with it on the main
 * thread.
 */
package app.booking3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookingViewModel.onBookingFlowStepChange() {
    val currentBooking = this.currentBooking

    withContext(Dispatchers.Main) {
        updateBookingUi(currentBooking)
    }
}
