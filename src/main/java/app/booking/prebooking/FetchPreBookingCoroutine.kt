package app.booking.prebooking

import app.result.Result
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the prebooking shown by the confirmation: the booking and its fare, then posts the
 * mapped details; the screen is idle once they show, in error when there is no booking.
 */
class FetchPreBookingCoroutine(
    private val viewModel: PreBookingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val booking = viewModel.loadBookingDetails()
        if (booking !is Result.Success || booking.data == null) {
            viewModel.updateVisibility(1)
            return
        }
        viewModel.bookingDetails = booking.data
        // The fare kept when the offer was confirmed; without one the booking's own fare stays.
        val fare = viewModel.loadPaymentDetails()
        viewModel.selectedPaymentMethod = (fare as? Result.Success)?.data ?: booking.data?.fare
        viewModel.updateBookingDetails()
        viewModel.updateVisibility(0)
    }
}
