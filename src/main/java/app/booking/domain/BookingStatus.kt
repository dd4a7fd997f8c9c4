package app.booking.domain

/**
 * The booking state under the name the payment authorization screen uses; it is BookingStatus2.
 */
typealias BookingStatus = BookingStatus2
