package repository

/**
 * The backend's bookings under the package these callers import; it is app.booking5.BookingRepository.
 */
typealias BookingRepository = app.booking5.BookingRepository
