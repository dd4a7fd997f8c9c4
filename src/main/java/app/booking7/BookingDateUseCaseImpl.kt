/*
 * Derives a pickup date from whatever booking is currently held. It turns the absence of a date
 * into an error result rather than a null.
 */
package app.booking7

import bookingstatus.BookingStatus2 as BookingStatus
import app.currentbooking.CurrentBookingSource
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.result.Result
import java.time.ZonedDateTime

class BookingDateUseCaseImpl(fetchCurrentBooking: FetchCurrentInMemoryBookingUseCaseImpl) : BookingDateUseCase {

    override suspend fun getDate(): Result<ZonedDateTime> {
        // Placed and not-placed bookings both expose the same pickupDate. NoBooking, or a booking
        // whose pickupDate is null, falls through as null.
        val date = when (val currentBooking = bookingRepository.fetchCurrentBooking()) {
            is BookingStatus.NotPlacedBooking -> currentBooking.domainBooking.pickupDate
            is BookingStatus.PlacedBooking -> currentBooking.domainBooking.pickupDate
            is BookingStatus.NoBooking -> null
        }
        // A null date becomes a ResultError carrying an AppError, so callers always get a Result
        // and never a bare null.
        return if (date != null) {
            Result.ResultSuccess(date)
        } else {
            Result.ResultError(AppError("No date available for current booking"))
        }
    }

    private val bookingRepository: CurrentBookingSource = fetchCurrentBooking
}
