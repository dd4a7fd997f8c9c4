package bookingdata

/**
 * What the pending ride screen hands to the ride tracking base as its booking repository
 * (app.booking5.BookingRepository, the base's third parameter).
 */
typealias BookingMapper = app.booking5.BookingRepository
