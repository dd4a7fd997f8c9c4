package app.booking.domain

/**
 * The booking mapper names the booking's driver BookingTrip; it is BookingTrip2.
 */
typealias BookingTrip = BookingTrip2
