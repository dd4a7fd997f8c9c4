/*
 * Updates a booking on the server and keeps the in-memory current booking in step. The main path
 * reads the placed booking from memory and sends an update whose body comes from the request use
 * case. It then branches on the server's confirmationRequired. If false, the booking is stored and
 * confirmed in memory. If true, the booking is copied with the server's payment fields, stored,
 * and returned as a payment-action outcome.
 */
package app.booking4

import app.booking.domain.BookingRequest
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingConfirmRequest
import app.booking.domain.DomainBookingUpdateRequest
import app.booking.mapper.BookingMapper
import app.booking.result.BookingOutcome
import app.booking.usecase.GetBookingRequestUseCase
import app.booking.usecase.GetBookingRequestUseCaseImpl
import app.booking5.BookingRepository
import app.booking5.BookingRepositoryImpl
import app.currentbooking.CurrentBookingSource
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.result.Result
import app.result.UiState
import app.updatebooking.UpdateCurrentBookingUseCase
import app.updatebooking.UpdateCurrentBookingUseCaseImpl
import bookingstatus.BookingStatus2
import java.util.Locale
import app.error.AppError

/**
 * Takes concrete implementations but uses each one only through the interface type of the field it
 * is stored in.
 */
class BookingUpdaterImpl(
    bookingRepositoryImpl: BookingRepositoryImpl,
    currentBookingSource: FetchCurrentInMemoryBookingUseCaseImpl,
    getBookingRequestUseCaseImpl: GetBookingRequestUseCaseImpl,
    updateCurrentBookingUseCaseImpl: UpdateCurrentBookingUseCase,
) : BookingUpdater {

    private val bookingSource: CurrentBookingSource = currentBookingSource
    private val bookingApi: BookingRepository = bookingRepositoryImpl
    private val quoteService: GetBookingRequestUseCase = getBookingRequestUseCaseImpl
    private val paymentService: UpdateCurrentBookingUseCase = updateCurrentBookingUseCaseImpl
    /**
     * Language code from the default locale, read once when the instance is built, so a later
     * locale change does not reach confirm calls.
     */
    private val language = Locale.getDefault().language

    /**
     * Confirms without sending an update first. The booking's bookingId must be set, because !!
     * throws NullPointerException when it is null.
     */
    override suspend fun updateAndConfirmBooking(booking: DomainBooking): UiState {
        return bookingApi.confirmUpdateOnly(
            bookingConfirmRequest = DomainBookingConfirmRequest(booking.bookingId!!),
            language = language,
        )
    }

    /*
       Public
       -----------------------------------------------------------------------------------------
    */

    override suspend fun updateBookingFromMemory(): BookingOutcome {
        // Only a placed booking moves on to the update. Any other status ends as a GeneralError,
        // and the status-specific message is replaced by a fixed one.
        return when (val result = getCurrentPlacedBookingFromMemory()) {
            is Result.ResultSuccess -> requestUpdateBookingAndConfirm(result.data)
            is Result.ResultError -> BookingOutcome.GeneralError(AppError("No booking in memory."))
        }
    }

    override suspend fun updateBooking(booking: DomainBooking): Result<BookingRequest> {
        // Unlike the confirm path, a missing bookingId comes back as a ResultError instead of
        // throwing.
        val bookingId = booking.bookingId ?: return Result.ResultError(AppError("updateBooking: BookingId is null."))
        val updateRequest = DomainBookingUpdateRequest(
            bookingId = bookingId,
            createBookingRequestBody = quoteService.execute(booking).requestBody
        )
        // The server response is returned as is: memory is not updated and no confirmation
        // follows.
        return bookingApi.requestUpdateBooking(updateRequest)
    }

    /*
       Private
       -----------------------------------------------------------------------------------------
    */

    private suspend fun getCurrentPlacedBookingFromMemory(): Result<DomainBooking> {
        return when (val status = bookingSource.fetchCurrentBooking()) {
            is BookingStatus2.PlacedBooking -> Result.ResultSuccess(status.domainBooking)
            is BookingStatus2.NotPlacedBooking, BookingStatus2.NoBooking -> Result.ResultError(AppError("Booking must be a placed booking."))
        }
    }

    private suspend fun handleOnConfirmationNotRequired(booking: DomainBooking): BookingOutcome {
        // Stores the booking as read from memory and confirms it in one call. The booking that
        // call returns becomes the payload of BookingConfirmed.
        return when (val result = paymentService.updateBookingInMemoryAndConfirm(booking)) {
            is Result.ResultSuccess -> BookingOutcome.BookingConfirmed(result.data)
            is Result.ResultError -> BookingOutcome.GeneralError(AppError("Error updating and confirming booking."))
        }
    }

    private suspend fun handleOnConfirmationRequired(
        booking: DomainBooking,
        bookingRequest: BookingRequest
    ): BookingOutcome {

        // Copies the server's fields into the booking. For example, confirmationRequired true with
        // pairingIntentId p gives requiresPaymentAuthorization true and pairingIntentId p.
        val newBooking = booking.copy(requiresPaymentAuthorization = bookingRequest.confirmationRequired, pairingIntentId = bookingRequest.pairingIntentId)

        // The copy is stored before the outcome is returned, so memory holds the payment fields.
        // If storing fails, the result is GeneralError instead.
        return when (paymentService.updateCurrentBookingInMemory(newBooking)) {
            is Result.ResultSuccess -> {
                BookingOutcome.BookingPaymentRequiresActionError(
                    AppError("Booking requires payment confirmation."),
                    newBooking,
                )
            }

            is Result.ResultError -> BookingOutcome.GeneralError(AppError("Error updating and confirming booking."))
        }
    }

    private suspend fun requestUpdateBookingAndConfirm(booking: DomainBooking): BookingOutcome {
        // A missing id maps to the mapper's create-booking error with a null argument.
        val bookingId = booking.bookingId ?: return BookingMapper.toCreateBookingError(null)
        val updateRequest = DomainBookingUpdateRequest(
            bookingId,
            createBookingRequestBody = quoteService.execute(booking).requestBody
        )
        // Repository errors go through the same mapper, which receives the repository's error.
        return when (val result = bookingApi.requestUpdateBooking(updateRequest)) {
            is Result.ResultSuccess -> {
                result.data.run {
                    // Inside run, confirmationRequired is read from the server response. The
                    // non-required branch passes on the booking read from memory, not the
                    // response.
                    if (confirmationRequired) handleOnConfirmationRequired(booking, result.data) else handleOnConfirmationNotRequired(booking)
                }
            }

            is Result.ResultError -> BookingMapper.toCreateBookingError(result.error)
        } ?: BookingMapper.toCreateBookingError(null)
    }
}
