package booking

import app.booking.ContentAction
import app.booking.domain.DomainBooking
import app.intent.PromptView
import bookingdata.BookingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prebooking.PrebookingUseCase

/**
 * The booking screen's prebooking check over the bookings it already reads: among the passenger's
 * bookings made ahead (the booking repository's upcoming bookings) it finds the first whose payment
 * still needs the passenger's authorization, and hands that authorization to the prompt view.
 */
class UpcomingPrebookingAuthorization(
    private val bookingRepository: BookingRepository,
    private val promptView: PromptView,
) : PrebookingUseCase {

    /** Set by hasPrebookingNeedingAuthorization: the prebooking showPrebookingAuthorization shows. */
    private var currentPrebooking: DomainBooking? = null

    override suspend fun hasPrebookingNeedingAuthorization(): Boolean {
        val bookings = bookingRepository.getUpcomingBookings()
        // A failed or empty read leaves the prebooking found before.
        if (bookings.isNullOrEmpty()) return false
        currentPrebooking = bookings.firstOrNull { it.pickupDate != null && it.requiresPaymentAuthorization == true }
        return currentPrebooking != null
    }

    override suspend fun showPrebookingAuthorization() {
        currentPrebooking?.bookingId?.let { bookingId ->
            withContext(Dispatchers.Main) {
                promptView.onEvent(ContentAction.PrebookingPaymentAuthorization(bookingId))
            }
        }
    }
}
