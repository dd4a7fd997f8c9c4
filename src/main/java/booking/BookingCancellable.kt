package booking

import app.booking.domain.BookingStatus2

/**
 * True when the booking has been cancelled on the backend's side (by the dispatcher or the
 * driver), so the ride tracking screen must hand over to the cancelled-booking flow.
 */
fun isCancellable(status: BookingStatus2): Boolean = status == BookingStatus2.CANCELLED
