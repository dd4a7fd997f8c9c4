package app.booking

import app.booking.domain.DomainBooking
import app.result.Result

/** The booking of the booking session, or the error why there is none. */
typealias BookingResult = Result<DomainBooking>
