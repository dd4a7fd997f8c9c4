package bookings

import app.booking.domain.DomainBooking
import app.booking5.BookingRepository
import app.error.AppError
import app.result.Result
import java.util.Locale

/**
 * Reads the booking (GET v1/bookings/{id}) in the device's language; without an id there is
 * nothing to read, which is an error.
 */
class GetBookingUseCaseImpl(private val bookingRepository: BookingRepository) : GetBookingUseCase {
    override suspend fun execute(bookingId: String?): Result<DomainBooking> {
        val id = bookingId ?: return Result.Error(AppError("Missing booking id"))
        return bookingRepository.getBookingById(id, Locale.getDefault().language)
    }
}
