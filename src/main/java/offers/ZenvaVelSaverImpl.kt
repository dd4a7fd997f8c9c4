package offers

import app.booking.domain.DomainOffer
import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.result.UiState
import app.session.SessionProvider
import app.zenvavel.ZenvaVelSaver
import bookingstatus.BookingStatus2

/**
 * Puts the chosen offer on the booking being made (kept in the booking session); a null offer
 * takes it off. A placed booking is left as it is.
 */
class ZenvaVelSaverImpl(
    private val currentBooking: CurrentBookingSource,
    private val session: SessionProvider,
) : ZenvaVelSaver {

    override suspend fun saveOffer(offer: DomainOffer): UiState = save(offer)

    override suspend fun save(offer: DomainOffer?): UiState {
        val status = currentBooking.fetchCurrentBooking()
        if (status !is BookingStatus2.NotPlacedBooking) {
            return UiState.UiError(AppError("No booking being made to put the offer on."))
        }
        status.domainBooking.offer = offer
        return session.createSession(status.domainBooking)
    }
}
