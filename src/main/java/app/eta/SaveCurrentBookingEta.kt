/*
 * Writes an arrival ETA onto the current booking and confirms it again. The booking must still be
 * unplaced, or an error comes back and nothing is changed.
 */
package app.eta

import app.booking.DomainEta
import app.bookingconfirmation.BookingConfirmationService
import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.result.UiState
import app.result.UiState.UiError
import bookingstatus.BookingStatus2

class SaveCurrentBookingEta(
    private val bookingRepository: CurrentBookingSource,
    private val etaRepository: BookingConfirmationService
) : CurrentBookingEtaSaver {
    override suspend fun save(etaMinutes: Int?): UiState {
        // Any other status, or a null booking, fails the safe cast.
        val notPlacedBooking = bookingRepository.fetchCurrentBooking() as? BookingStatus2.NotPlacedBooking?
            ?: return UiError(AppError("Unable to fetch current booking."))
        val domainBooking = notPlacedBooking.domainBooking
        // The booking is changed in place: 15 becomes DomainEta(15), and null clears any earlier
        // ETA.
        domainBooking.arrivalEta = etaMinutes?.let { DomainEta(it) }
        return etaRepository.confirmBooking(domainBooking)
    }
}
