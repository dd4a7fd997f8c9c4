package app.booking3

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking

/**
 * True when the booking's car first finishes another job (a follow-on booking), so it comes by way
 * of that job rather than straight to the pickup.
 */
fun DomainBooking.isDeviated(): Boolean =
    status == BookingStatus2.FOLLOWON && currentActiveBooking != null
