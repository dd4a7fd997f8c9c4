package confirmation

/**
 * The current-booking store under the package these callers import; it is
 * bookingrepository.BookingConfirmationService.
 */
typealias BookingConfirmationService = bookingrepository.BookingConfirmationService
