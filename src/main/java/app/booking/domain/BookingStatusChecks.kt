package app.booking.domain

/**
 * Questions about a booking's status that the ride tracking flow asks to pick its next step.
 */
object BookingStatusChecks {
    private val cancelled = setOf(BookingStatus2.CANCELLED, BookingStatus2.NO_SHOW)
    private val awaitingConfirmation = setOf(
        BookingStatus2.REQUIRES_BOOKING_CONFIRMATION,
        BookingStatus2.REQUIRES_PAYMENT_CONFIRMATION,
        BookingStatus2.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
    )

    /** The ride was cancelled or the passenger did not show up. */
    fun isCancelled(booking: DomainBooking): Boolean = booking.status in cancelled

    /** The ride is over. */
    fun isFinished(booking: DomainBooking): Boolean = booking.status == BookingStatus2.COMPLETED

    /** The booking still waits for the passenger's or the payment's confirmation. */
    fun isPending(booking: DomainBooking): Boolean = booking.status in awaitingConfirmation
}
