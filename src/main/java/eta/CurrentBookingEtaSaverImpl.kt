package eta

import app.booking.DomainEta
import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.eta.CurrentBookingEtaSaver
import app.result.UiState
import bookingstatus.BookingStatus2

/**
 * Puts the pickup ETA on the booking being made (a null ETA clears it).
 */
class CurrentBookingEtaSaverImpl(
    private val currentBooking: CurrentBookingSource,
) : CurrentBookingEtaSaver {
    override suspend fun save(etaMinutes: Int?): UiState {
        val status = currentBooking.fetchCurrentBooking() as? BookingStatus2.NotPlacedBooking
            ?: return UiState.UiError(AppError("No booking being made."))
        status.domainBooking.arrivalEta = etaMinutes?.let { DomainEta(it) }
        return UiState.UiIdle
    }
}
