package bookingdata

/**
 * The source the pending ride screen reads the current booking from (bookingsource.BookingFetcher).
 */
typealias BookingDataSource = bookingsource.BookingFetcher
