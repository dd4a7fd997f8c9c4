package app.booking.domain

/**
 * The ride is over: the driver has brought the passenger to the destination, so the pending screen
 * hands on to the rating.
 */
val DomainBooking.isDriverArrived: Boolean
    get() = status == BookingStatus2.COMPLETED

/**
 * A driver has taken the ride (on the way, waiting at the pickup or driving), so the pending screen
 * hands on to the driver details.
 */
val DomainBooking.isStepTwoReady: Boolean
    get() = BookingChecks.isRideActive(this)
