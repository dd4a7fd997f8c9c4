package app.booking.domain

import app.currentbooking.CurrentBookingSource
import app.elrevio.domain.DomainFields
import app.result.UiState
import bookingrepository.BookingConfirmationService
import bookingstatus.BookingStatus2

/**
 * Puts the business account's custom field values on the booking being put together, before it
 * is requested.
 */
interface SubmitBookingUseCase {
    suspend operator fun invoke(fields: DomainFields): UiState
}

/**
 * [SubmitBookingUseCase] over the in-memory booking: the values go on the booking not yet placed,
 * which is stored again; a placed booking or no booking gives an error.
 */
class SubmitBookingUseCaseImpl(
    private val currentBooking: CurrentBookingSource,
    private val sender: BookingConfirmationService,
) : SubmitBookingUseCase {

    override suspend fun invoke(fields: DomainFields): UiState =
        when (val status = currentBooking.fetchCurrentBooking()) {
            is BookingStatus2.NotPlacedBooking -> sender.submit(status.domainBooking.apply { this.fields = fields })
            is BookingStatus2.PlacedBooking, BookingStatus2.NoBooking -> UiState.UiError(null)
        }
}
