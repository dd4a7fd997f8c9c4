package summary

/**
 * The fare of the booking being made under the name the create-booking use case imports; it is
 * app.booking.repository.BookingRepository.
 */
typealias BookingSummaryRepository = app.booking.repository.BookingRepository
