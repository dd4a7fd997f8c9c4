package app.booking.domain

/** A driver is on the ride (assigned, on the way, at the pickup, or driving the passenger). */
fun isInProgress(booking: DomainBooking): Boolean = booking.status in setOf(
    BookingStatus2.FOLLOWON, BookingStatus2.PICKING_UP, BookingStatus2.ARRIVED_AT_PICKUP, BookingStatus2.DROPPING_OFF,
)

/** The ride is over: completed, cancelled, a no-show, or no driver was found. */
fun isBookingFinished(booking: DomainBooking): Boolean = booking.status in setOf(
    BookingStatus2.COMPLETED, BookingStatus2.CANCELLED, BookingStatus2.NO_SHOW, BookingStatus2.DRIVER_NOT_FOUND,
)

/** The booking can no longer be changed (the ride is over): the history shows its details and receipt only. */
fun isLocked(booking: DomainBooking): Boolean = isBookingFinished(booking)
