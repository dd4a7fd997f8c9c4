package booking

/**
 * The booking state under the package the create-booking use case imports; it is
 * app.booking.domain.BookingStatus2.
 */
typealias BookingStatus = app.booking.domain.BookingStatus2
