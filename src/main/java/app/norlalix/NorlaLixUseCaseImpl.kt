/*
 * Saves notes on a booking that is not yet placed. The text is trimmed and checked by the
 * validator, then written onto the current booking, and that booking is submitted to the
 * confirmation service, whose UiState is returned. Null or invalid notes, a placed booking, or no
 * booking all give UiError(null) without submitting.
 */
package app.norlalix

import app.currentbooking.CurrentBookingSource
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.payment.CardNumberValidator
import app.result.UiState
import bookingrepository.BookingConfirmationService
import bookingrepository.BookingRepositoryImpl
import bookingstatus.BookingStatus2 as BookingStatus
import validation.TextValidator

class NorlaLixUseCaseImpl(
    validator: TextValidator,
    repository: FetchCurrentInMemoryBookingUseCaseImpl,
    sender: BookingRepositoryImpl
) : NorlaLixUseCase {

    private val validator: CardNumberValidator = validator
    private val repository: CurrentBookingSource = repository
    private val sender: BookingConfirmationService = sender

    override suspend fun save(notes: String?): UiState {

        // These returns leave save itself, so bad notes fail before the booking source is read;
        // for example "  hi " is checked and stored as "hi".
        val validatedNotes: String =
            if (notes == null) return UiState.UiError(null)
            else notes.trim().let { trimmedNotes ->
                if (validator.isValid(trimmedNotes)) trimmedNotes
                else return UiState.UiError(null)
            }

        // apply sets notes on the booking object taken from the fetched status, not on a copy.
        return when (val currentBookingStatus = repository.fetchCurrentBooking()) {

            is BookingStatus.NotPlacedBooking ->
                currentBookingStatus.domainBooking
                    .apply { this.notes = validatedNotes }
                    .let { domainBooking ->
                        sender.submit(domainBooking)
                    }

            is BookingStatus.PlacedBooking,
            BookingStatus.NoBooking -> UiState.UiError(null)

        }

    }

}
