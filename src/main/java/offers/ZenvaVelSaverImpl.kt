package offers

import app.booking.domain.DomainOffer
import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.result.UiState
import app.session.SessionProvider
import app.zenvavel.ZenvaVelSaver
import bookingstatus.BookingStatus2

/**
 * Puts the chosen offer on the booking in the booking session: the one being made, or a placed one
 * being edited (its vehicle as the current offers name it); a null offer takes it off the one being
 * made, while a placed booking keeps its vehicle (the edit screen matched none, or no booking was loaded yet).
 */
class ZenvaVelSaverImpl(
    private val currentBooking: CurrentBookingSource,
    private val session: SessionProvider,
) : ZenvaVelSaver {

    override suspend fun saveOffer(offer: DomainOffer): UiState = save(offer)

    override suspend fun save(offer: DomainOffer?): UiState {
        val booking = when (val status = currentBooking.fetchCurrentBooking()) {
            is BookingStatus2.NotPlacedBooking -> status.domainBooking
            is BookingStatus2.PlacedBooking -> status.domainBooking.takeIf { offer != null }
                ?: return UiState.UiError(AppError("A placed booking keeps its vehicle."))
            BookingStatus2.NoBooking -> return UiState.UiError(AppError("No booking to put the offer on."))
        }
        booking.offer = offer
        return session.createSession(booking)
    }
}
