package app.booking.domain

/**
 * The mappers name the booking state DomainBookingState; it is BookingStatus2.
 */
typealias DomainBookingState = BookingStatus2
