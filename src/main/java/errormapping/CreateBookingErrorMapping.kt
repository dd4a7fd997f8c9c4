package errormapping

import app.booking.mapper.BookingMapper
import app.booking.result.BookingOutcome
import app.error.AppError

/**
 * The outcome a failed booking request ends in, chosen by the backend's error code.
 */
fun AppError?.toCreateBookingError(): BookingOutcome = BookingMapper.toCreateBookingError(this)
