package app.repository

/**
 * The in-memory current booking under the package these callers import; it is
 * bookingrepository.BookingRepositoryImpl.
 */
typealias BookingRepositoryImpl = bookingrepository.BookingRepositoryImpl
