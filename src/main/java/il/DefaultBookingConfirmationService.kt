package il

/**
 * The in-memory current booking under the name the offer savers import; it is
 * bookingrepository.BookingRepositoryImpl.
 */
typealias DefaultBookingConfirmationService = bookingrepository.BookingRepositoryImpl
