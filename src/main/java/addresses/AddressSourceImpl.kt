/*
 * Reads pickup, vias and destination from the current booking, whether placed or not; with no
 * current booking, it returns an error result.
 */
package addresses

import app.booking.domain.DomainBookingAddresses
import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.result.Result
import bookingstatus.BookingStatus2

/**
 * The route of the current booking; an error when there is no booking.
 */
class AddressSourceImpl(
    private val currentBooking: CurrentBookingSource,
) : AddressSource {
    override suspend fun load(): Result<DomainBookingAddresses> {
        // As an expression, this when must cover every booking state, so both booking kinds reach
        // the same route-building line below.
        val booking = when (val status = currentBooking.fetchCurrentBooking()) {
            is BookingStatus2.NotPlacedBooking -> status.domainBooking
            is BookingStatus2.PlacedBooking -> status.domainBooking
            // The early return skips building any route when no booking exists.
            BookingStatus2.NoBooking -> return Result.ResultError(AppError("No current booking."))
        }
        return Result.ResultSuccess(DomainBookingAddresses(booking.pickup, booking.vias, booking.destination))
    }
}
