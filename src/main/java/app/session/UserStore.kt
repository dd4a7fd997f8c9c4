package app.session

/**
 * What the driver not found screen hands to the ride tracking base as its booking repository
 * (app.booking5.BookingRepository, the base's third parameter).
 */
typealias UserStore = app.booking5.BookingRepository
