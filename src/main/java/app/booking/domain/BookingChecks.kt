package app.booking.domain

/** Questions about a booking's state that the booking flow's navigation asks. */
object BookingChecks {
    private val driverOnTheRide = setOf(
        BookingStatus2.PICKING_UP,
        BookingStatus2.ARRIVED_AT_PICKUP,
        BookingStatus2.DROPPING_OFF,
        BookingStatus2.PAUSED,
    )

    /** A driver is on the ride: on the way to the pickup, waiting there, or driving to the destination. */
    fun isRideActive(booking: DomainBooking): Boolean = booking.status in driverOnTheRide
}
