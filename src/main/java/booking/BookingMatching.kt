package booking

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking

/**
 * True while the backend is still looking for a driver for the booking.
 */
fun DomainBooking.isMatchingDriverBooking(): Boolean = status == BookingStatus2.ASSIGNING_DRIVER
