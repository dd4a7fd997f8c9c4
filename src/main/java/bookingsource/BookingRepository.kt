package bookingsource

/**
 * The booking repository (app.booking5.BookingRepository) under the name the ride tracking base
 * takes it by.
 */
typealias BookingRepository = app.booking5.BookingRepository
