package app.booking.domain

/**
 * The booking's driver as the map follows them: where they are and the icon of their car
 * (BookingTrip2).
 */
typealias DomainBookingDriverState = BookingTrip2
