package currentoffer

import app.booking.domain.DomainOffer
import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.result.Result
import bookingstatus.BookingStatus2

/**
 * Reads the offer of the current booking (the one being made, or the placed one); an error when
 * there is no booking, it has no offer yet, or [getCurrentOffer] names another booking.
 */
class CurrentOfferRepositoryImpl(
    private val currentBooking: CurrentBookingSource,
) : CurrentOfferRepository {

    override suspend fun getCurrentOffer(bookingId: String?): Result<DomainOffer> {
        val booking = when (val status = currentBooking.fetchCurrentBooking()) {
            is BookingStatus2.NotPlacedBooking -> status.domainBooking
            is BookingStatus2.PlacedBooking -> status.domainBooking
            else -> return Result.ResultError(AppError("No current booking."))
        }
        if (bookingId != null && bookingId != booking.bookingId) {
            return Result.ResultError(AppError("Booking $bookingId is not the current booking."))
        }
        return booking.offer?.let { Result.ResultSuccess(it) }
            ?: Result.ResultError(AppError("The current booking has no offer."))
    }
}
