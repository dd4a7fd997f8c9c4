package authorization

import app.currentbooking.CurrentBookingSource
import bookingstatus.BookingStatus2

/**
 * One look of the payment authorization at the booking it authorizes: the current booking as the
 * booking flow keeps it, whose status says which step comes next (payment confirmation, booking
 * confirmation, or waiting for a driver).
 */
class AuthorizePaymentUseCase(private val currentBookingSource: CurrentBookingSource) {

    suspend operator fun invoke(): BookingStatus2 = currentBookingSource.fetchCurrentBooking()
}
