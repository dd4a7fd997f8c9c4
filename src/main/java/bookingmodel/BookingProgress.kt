package bookingmodel

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking

/**
 * True once the booking has been made (it has an id) and has not ended: its pickup can no longer
 * follow the map.
 */
fun DomainBooking.isInProgress(): Boolean =
    bookingId != null && status !in FINISHED_STATUSES

private val FINISHED_STATUSES = setOf(
    BookingStatus2.COMPLETED,
    BookingStatus2.CANCELLED,
    BookingStatus2.NO_SHOW,
    BookingStatus2.DRIVER_NOT_FOUND,
)
